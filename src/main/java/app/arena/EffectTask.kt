/*
 * Suspending two-argument block whose work depends on kind, a number from 0 to 4: it can start
 * pointer tracking, write player JSON to a cache file, hide a view state, start reward loading, or
 * bind a game view. Calling invoke first builds a fresh copy tied to the continuation through d,
 * then runs that copy's body in h. For kinds 0, 1 and 3, d stores the coroutine scope in captured
 * on the new copy, and h later reads it back. The first and second fields hold the inputs of each
 * kind, and h casts them back to their types.
 */
package app.arena

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.input.pointer.PointerInputScope
import app.arena2.FeedScreenKt
import app.arena2.MainTab
import app.game.webview.GameViewManager
import X.getValue
import X.setValue
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import mapping.EntryMappers
import org.json.JSONObject
import player.PlayerCache
import player.PlayerEntry
import app.events.RewardManager
import startup.RewardLoadTask

class EffectTask private constructor(
    @JvmField val kind: Int,
    @JvmField var captured: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    continuation: Continuation<Any?>?
) : p5.i_2(2, continuation), y5.e_2<Any?, Any?, Any?> {

    /**
     * Kind 2 keeps the item list in captured, and the screen and visible states in first and
     * second.
     */
    constructor(items: SnapshotStateList<*>, screen: MutableState<*>, visible: MutableState<*>, continuation: Continuation<Any?>?) :
        this(2, items, screen, visible, continuation)

    /**
     * Kind 4 keeps the value to bind in captured and the view manager in first.
     */
    constructor(viewManager: GameViewManager, value: Any?, entry: PlayerEntry, continuation: Continuation<Any?>?) :
        this(4, value, viewManager, entry, continuation)

    /**
     * With this constructor captured starts as null, so h fails its cast for kinds 0, 1 and 3
     * unless d has set captured first.
     */
    constructor(first: Any?, second: Any?, continuation: Continuation<Any?>?, kind: Int) :
        this(kind, null, first, second, continuation)

    /**
     * The incoming value is the CoroutineScope from invoke. Kinds 0, 1 and 3 save it in captured,
     * while kinds 2 and 4 carry over their own captured argument and ignore it.
     */
    override fun d(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        when (kind) {
            0 -> {
                val task = EffectTask(first as PointerInputScope, second as PointerTracker, continuation, 0)
                task.captured = value
                return task
            }
            1 -> {
                val task = EffectTask(first as PlayerCache, second as JSONObject, continuation, 1)
                task.captured = value
                return task
            }
            // Passing captured back as the items argument keeps the list in captured on the copy.
            2 -> return EffectTask(captured as SnapshotStateList<*>, first as MutableState<*>, second as MutableState<*>, continuation)
            3 -> {
                val task = EffectTask(first as RewardManager, second as Context, continuation, 3)
                task.captured = value
                return task
            }
            else -> return EffectTask(first as GameViewManager, captured, second as PlayerEntry, continuation)
        }
    }

    override fun h(result: Any?): Any? {
        var outcome: Any? = Unit
        when (kind) {
            0 -> {
                h4.a_2.E(result)
                val scope = captured as CoroutineScope
                val pointerScope = first as PointerInputScope
                val tracker = second as PointerTracker
                // Both PointerTask launches run on the same scope, and this branch returns the
                // result of the second launch.
                I5.z_2.u(scope, null, PointerTask(pointerScope, tracker, null, 1), 1)
                return I5.z_2.u(scope, null, PointerTask(pointerScope, tracker, null, 2), 1)
            }
            1 -> {
                h4.a_2.E(result)
                val cache = first as PlayerCache
                val json = second as JSONObject
                // Writes the JSON to the cache file; a failure becomes the result.
                try {
                    val file = cache.file
                    val text = json.toString()
                    A0.d_2.Z(file, text)
                } catch (e: Throwable) {
                    outcome = h4.a_2.p(e)
                }
                // Outcome is still Unit after a successful write and holds h4.a_2.p(e) after a
                // failure; either one is wrapped in j5.i_2.
                return j5.i_2(outcome)
            }
            2 -> {
                h4.a_2.E(result)
                val screen: State<*> = first as MutableState<*>
                val padding = FeedScreenKt.padding
                // On Home with an empty list the visible state is left unchanged. On any other
                // tab, or on Home with at least one item, it is set to false.
                if ((screen.getValue() as MainTab) != MainTab.Home || !(captured as SnapshotStateList<*>).isEmpty()) {
                    (second as MutableState<Any?>).setValue(false)
                }
                return outcome
            }
            3 -> {
                val scope = captured as CoroutineScope
                h4.a_2.E(result)
                val manager = first as RewardManager
                val context = second as Context
                // Variants 0 and 1 of RewardLoadTask are both launched on the captured scope.
                I5.z_2.u(scope, null, RewardLoadTask(manager, context, null, 0), 3)
                I5.z_2.u(scope, null, RewardLoadTask(manager, context, null, 1), 3)
                return outcome
            }
            else -> {
                h4.a_2.E(result)
                val viewManager = first as GameViewManager
                val value = captured
                val entry = second as PlayerEntry
                // The entry is passed twice: once mapped to a view state and once unchanged.
                viewManager.bind(value, EntryMappers.toViewState(entry), entry)
                return outcome
            }
        }
    }

    /**
     * p1 must be a CoroutineScope. Kinds 0 and 1 return whatever h returns, while kinds 2, 3 and 4
     * run h and then return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<Any?>
        when (kind) {
            0 -> return (d(scope, continuation) as EffectTask).h(Unit)
            1 -> return (d(scope, continuation) as EffectTask).h(Unit)
            2 -> {
                val task = d(scope, continuation) as EffectTask
                val unit = Unit
                task.h(unit)
                return unit
            }
            3 -> {
                val task = d(scope, continuation) as EffectTask
                val unit = Unit
                task.h(unit)
                return unit
            }
            else -> {
                val task = d(scope, continuation) as EffectTask
                val unit = Unit
                task.h(unit)
                return unit
            }
        }
    }
}
