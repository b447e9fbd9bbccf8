package app.tasks

import app.events.SaveCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Writes the latest save of a game (PUT /api/v1/saves/{gameId}) after a short quiet time, so a
 * burst of page saves makes one request. A newer save cancels this job and starts another.
 */
class SaveWriteTask(private val cache: SaveCache, private val gameId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2_000L)
        val save = cache.saves[gameId] ?: return
        runCatching { cache.api.uploadSave(save) }
        if (cache.pendingWrites[gameId]?.isActive != false) cache.pendingWrites.remove(gameId)
    }
}
