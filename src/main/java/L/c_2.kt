package L

import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.PremiumGame
import kotlinx.coroutines.CoroutineScope

/**
 * Kind 12: the premium page's load effect: shows the spinner while there is no game yet, fetches the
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
    val body: suspend CoroutineScope.() -> Unit = {
        val loading = loadingState as MutableState<Boolean>
        val game = gameState as MutableState<PremiumGame?>
        loading.value = game.value == null
        appContainer.premiumRepository.loadGame(gameId)?.let { game.value = it }
        loading.value = false
    }
    return object : y5.e_2<Any?, Any?, Any?> {
        override fun invoke(scope: Any?, continuation: Any?): Any? = (body as Function2<Any?, Any?, Any?>)(scope, continuation)
    }
}
