/*
 * Invoking it closes the shared state: a Boolean value becomes false, and any other value becomes
 * null. For example, true gives false and a String gives null.
 */
package app.nav

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import kotlinx.coroutines.CoroutineScope

/** The close button's click (app.tips.ActionDispatcher kind 8): closes what [state] holds open (false, or null). */
class CloseAction(
    @JvmField val scope: CoroutineScope,
    @JvmField val state: MutableState<*>,
    @JvmField val manager: RewardManager,
    @JvmField val context: Context,
) : y5.a_2<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        val open = state as MutableState<Any?>
        open.value = if (open.value is Boolean) false else null
        // Returns Unit as the interface's Any result.
        return Unit
    }
}
