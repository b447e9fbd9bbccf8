/*
 * Undoes, when a disposable effect leaves composition, what the matching setup step registered.
 * The integer kind picks which casts apply to target and arg and which removal runs.
 * DispatchLambda kinds 0, 5, 10, 14 and 15 return kinds 0, 1, 2, 4 and 5 of this class, so target
 * and arg must keep the types those branches put in.
 */
package app.lifecycle

import android.content.ComponentCallbacks
import android.content.ComponentCallbacks2
import android.content.Context
import android.view.View
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.arena.Player
import app.compat.ViewInsetsApi
import app.compat.ViewInsetsHelper
import app.interaction.InteractionSink
import app.events.RewardManager
import app.saveable.EntryHolder
import app.tournament.ChallengeInfo
import app.transition.Listener
import app.transition.ListenerSet
import app.transition.RegistrationRef
import app.transition.RegistrationStore
import app.transition.RegistrationToken

/**
 * kind selects the branch in dispose, target is the object that owns the registration, and arg is
 * the item to remove. A mismatched pair fails with ClassCastException only when dispose runs.
 */
class CleanupAction(val kind: Int, val target: Any?, val arg: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            0 -> {
                val holder = target as AttachListenerHolder
                val view = arg as View
                // The counter is shared with DispatchLambda kind 0, which increments it. For
                // example, two effects on one view bring it to 2, so only the second dispose
                // reaches 0 and removes the listeners.
                val count = holder.attachCount - 1
                holder.attachCount = count
                // The last user detaches the insets listener from the view
                if (count == 0) {
                    ViewInsetsApi.setApplyInsetsListener(view, null)
                    ViewInsetsHelper.setInsetsCallback(view, null)
                    view.removeOnAttachStateChangeListener(holder.insetsListener)
                }
            }
            1 -> (target as EntryHolder).activeKeys.remove(arg)
            2 -> {
                val state = target as MutableState<Any?>
                // If a press is still recorded when the effect ends, it is cancelled so the sink
                // receives a Cancel to match its Press. With no press, nothing is emitted.
                val press = state.value as PressInteraction.Press?
                if (press != null) {
                    val event = PressInteraction.Cancel(press)
                    (arg as InteractionSink?)?.emit(event)
                    state.value = null
                    return
                }
            }
            3 -> (target as Player).callbacks.remove(arg as (Any?) -> Any?)
            4 ->
                (target as Context).applicationContext.unregisterComponentCallbacks(arg as ComponentCallbacks)
            5 ->
                (target as Context).applicationContext.unregisterComponentCallbacks(arg as ComponentCallbacks2)
            6 -> {
                val flow = (arg as RewardManager).activeChallenge
                val id = target as String?
                if (id != null) {
                    val info = flow.value as ChallengeInfo?
                    if (id == info?.id) {
                        flow.value = null
                    }
                }
            }
            7 -> (target as ListenerSet).listeners.remove(arg as Listener)
            8 -> (target as RegistrationStore).children.remove(arg as RegistrationStore)
            9 -> {
                val store = target as RegistrationStore
                val registration = arg as RegistrationRef
                // The registration may already be null, and then there is nothing to remove.
                val reg = registration.current.value
                if (reg != null) {
                    store.registrations.remove(reg.token)
                }
            }
            else -> {
                // Any kind above 9 lands here and removes the captured token directly.
                val store = target as RegistrationStore
                val token = arg as RegistrationToken
                store.registrations.remove(token)
            }
        }
    }
}
