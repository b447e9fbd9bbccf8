/*
 * Returns null without calling the API while the ticket repository holds no token.
 */
package G

import app.events.RewardManager
import kotlinx.coroutines.CoroutineScope

/**
 * A coroutine body of the view model (kind 9): the save token of game [key] for a signed-in player
 * (POST /api/v1/saves/{gameId}/token), else or when it can't be loaded null.
 */
class e_2(private val owner: Any?, private val key: Any?, completion: Any?, private val kind: Int) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val viewModel = owner as RewardManager
        // runCatching also covers the cast of key to String, so a key that isn't a String gives
        // null rather than an exception.
        return if (viewModel.ticketRepo.token == null) null else runCatching { viewModel.api.saveToken(key as String) }.getOrNull()
    }
}
