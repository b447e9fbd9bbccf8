package app.tasks

import app.ads.CoroutineBody
import app.events.SaveCache
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the latest save of a game after a quiet time of 2 s (CoroutineBody case 14), so a burst of page
 * saves makes one request. A newer save cancels this job and starts another.
 */
@Suppress("FunctionName", "UNCHECKED_CAST")
fun SaveWriteTask(cache: SaveCache, gameId: String): suspend CoroutineScope.() -> Unit =
    CoroutineBody(cache, gameId, null, 14) as suspend CoroutineScope.() -> Unit
