package app.tips

/** Load state of a tip thread, as the reply action reads it: [Loaded] holds its data. */
sealed interface LoadResult

data class Loaded(@JvmField val data: Any?) : LoadResult
