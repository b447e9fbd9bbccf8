/*
 * Implements y5.c_2 once and picks one of nine behaviours by kind in invoke. Each branch casts
 * target, and sometimes the argument o, to the type it expects, so a kind paired with the wrong
 * target fails with ClassCastException. Kinds 0 to 5 act for their side effects and return Unit.
 * Kind 6 turns keep-screen-on on and returns an object that holds what is needed to undo it. Kind
 * 7 and every other value format a collection element or a map entry and return a String.
 */
package app.tabs

import ads.MediationSession
import android.os.SystemClock
import android.view.View
import android.view.Window
import androidx.compose.runtime.State
import app.nav.o_2
import details.TournamentDetails as Loaded
import com.getpingplay.app.R
import k5.k_2
import kotlinx.coroutines.CancellableContinuation
import message.UiText
import app.premium.ui.KeepScreenOnRelease

/** One function class whose behaviour is picked by [kind]; [target] is the captured value. */
class SwitchLambda(@JvmField val kind: Int, @JvmField val target: Any?) : y5.c_2<Any?, Any?> {

    /**
     * holder is not stored; only lock is kept, under kind 1.
     */
    constructor(lock: Q5.b_2, holder: CancellableContinuation<Unit>) : this(1, lock)

    /**
     * Any kind outside 0 to 7 falls into the final map-entry branch.
     */
    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                val cache = target as f_2
                cache.w = true
                Unit
            }
            1 -> {
                val lock = target as Q5.b_2
                lock.g(null)
                Unit
            }
            2 -> {
                val session = target as MediationSession
                // o must be a non-null Boolean, otherwise the cast throws.
                val booleanValue = o as Boolean
                // elapsedRealtime counts from boot, so the stored time is not moved by wall-clock
                // changes.
                session.lastShownMillis = SystemClock.elapsedRealtime()
                val pending = session.viewManager
                // The flag is cleared before refreshVisibility() runs, so the pending call runs once each time the
                // flag is set.
                if (pending.hidden) {
                    pending.hidden = false
                    pending.refreshVisibility()
                }
                if (booleanValue) {
                    val userStore = session.userStore
                    val shields = userStore.shields
                    // The new count is the current value plus one before clamping. From 0 it
                    // stores 1; from 1 the result 2 is clamped back to 1.
                    val count = (shields.value as Number).toInt() + 1
                    // At most one shield is held at a time.
                    shields.j(null, if (count <= 1) count else 1)
                    val editor = userStore.prefs.edit()
                    // shields.value is read again after j, and that value is the one written to
                    // the preferences.
                    editor.putInt("streak_shields", (shields.value as Number).toInt())
                    editor.apply()
                    val summary = userStore.summary
                    // The summary is recomputed from the full playDays set each time a shield is
                    // granted.
                    val integer = userStore.summarize(userStore.playDays.value as Set<*>)
                    summary.j(null, integer)
                    // An empty argument array is passed, so the toast text gets no format
                    // arguments.
                    val os = arrayOfNulls<Any>(0)
                    session.messageFlow.tryEmit(UiText(R.string.toast_shield_ready, k_2.T(os)))
                }
                Unit
            }
            3 -> {
                val action = target as y5.a_2<*>
                action.invoke()
                Unit
            }
            4 -> {
                val loaded = target as Loaded
                val scope = o as C.j
                // Here o must be the scope. A header item is added through one call on it before
                // the entries, then scope.o receives entries.size together with key, content-type
                // and item factories built from the same list.
                val header = I5.g(4, loaded)
                C.j.n(scope, null, f0.d_2(-1313706349, header, true), 3)
                val entries = loaded.entries
                val key = F5.l_2(29)
                val size = entries.size
                val keyForIndex = X.q0_2(14, key, entries)
                val contentType = F.w_2(6, entries)
                val item = C.i_2(2, entries)
                scope.o(size, keyForIndex, contentType, f0.d_2(-632812321, item, true))
                Unit
            }
            5 -> {
                val scale = target as State<*>
                val layer = o as q0.D_2
                // Both f and g receive the same value, so a scale of 1.5 sets both to 1.5.
                layer.f((scale.value as Number).toFloat())
                layer.g((scale.value as Number).toFloat())
                Unit
            }
            6 -> {
                val view = target as View
                val context = view.context
                // When o_2.q returns null or the activity has no window, controller stays null and
                // the W and G calls are skipped, but keepScreenOn is still forced on.
                val activity = o_2.q(context)
                var controller: m4.b_2? = null
                val window: Window? = activity?.window
                if (window != null) {
                    controller = m4.b_2(window, view)
                }
                if (controller != null) {
                    (controller.m as c3.D_2).W()
                }
                if (controller != null) {
                    (controller.m as c3.D_2).G()
                }
                // The previous keepScreenOn value is captured before it is overwritten. It goes to
                // KeepScreenOnRelease together with the controller, which may be null, and the
                // view.
                val keepScreenOn = view.keepScreenOn
                view.keepScreenOn = true
                KeepScreenOnRelease(controller, view, keepScreenOn)
            }
            // The identity check prints "(this Collection)" for a collection that contains itself,
            // so its toString does not recurse. A null element prints "null".
            7 -> if (o === (target as AbstractCollection<*>)) "(this Collection)" else o.toString()
            else -> {
                val map = target as AbstractMap<*, *>
                val entry = o as Map.Entry<*, *>
                val builder = StringBuilder()
                val key = entry.key
                // Keys and values are checked the same way. An entry with key "a" whose value is
                // the map itself gives "a=(this Map)".
                val builder1 = builder.append(if (key === map) "(this Map)" else key.toString()).append('=')
                val value = entry.value
                builder1.append(if (value !== map) value.toString() else "(this Map)").toString()
            }
        }
    }
}
