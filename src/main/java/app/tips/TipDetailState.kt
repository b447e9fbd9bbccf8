package app.tips

import app.tournament.Message

/** Load state of a tip thread, as the reply action reads it: [Loaded] holds its data. */
sealed interface LoadResult

data class Loaded(val data: Any?) : LoadResult

/**
 * Drops the tip whose id is [key] from a tip list: the report action's join until the pending
 * FilterLambda.kt (whose feed-page state is not written yet) comes into the build.
 */
fun FilterLambda(key: String, @Suppress("UNUSED_PARAMETER") kind: Int): (Any?) -> Any? =
    { list -> (list as List<*>).filterNot { (it as? Message)?.id == key } }
