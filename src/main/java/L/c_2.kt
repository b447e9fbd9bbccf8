/*
 * Wraps ActionCoroutine case 12 in a suspend body that captures the container, game id and both
 * states.
 */
package L

import app.actions.ActionCoroutine
import app.events.RewardManager
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 12: the premium page's load effect, ActionCoroutine case 12: shows the spinner, fetches the
 * game's details (PremiumRepository.loadGame) into [gameState], then clears [loadingState].
 */
@Suppress("FunctionName", "UNCHECKED_CAST", "UNUSED_PARAMETER")
fun c_2(
    appContainer: RewardManager,
    gameId: String,
    loadingState: Any,
    gameState: Any,
    completion: Any?,
    kind: Int,
): y5.e_2<Any?, Any?, Any?> {
    val body: suspend CoroutineScope.() -> Unit = { ActionCoroutine(appContainer, gameId, loadingState, gameState, 12)(this) }
    return object : y5.e_2<Any?, Any?, Any?> {
        /**
         * The suspend lambda is called as a two-argument function of scope and continuation, which
         * is how Kotlin represents a suspend lambda with a receiver at runtime.
         */
        override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(scope, continuation)
    }
}
