/*
 * Launches a forced refresh in the given scope and returns at once, so the click never waits for
 * the reload.
 */
package app.arena

import app.events.RewardManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 3, the arena's retry: reloads the Arena home for [lang] in [scope], even if it is fresh. */
class StoreAction(
    @JvmField val kind: Int,
    private val scope: CoroutineScope,
    private val store: RewardManager,
    private val lang: String,
) : y5.a_2<Any?> {
    override fun invoke(): Any? {
        scope.launch { store.shareRepo.refresh(lang, true) }
        return Unit
    }
}
