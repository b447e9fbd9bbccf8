/*
 * Builds a collapsible notice panel from small callback objects. PanelChange writes a new
 * PanelState into a holder, and ToggleAction flips a boolean. ExpandablePanel draws the panel; on
 * each tap it sends the opposite state through onChange and then calls onToggle. NoticeContent and
 * NoticeSlot are the bodies for action and info notices, and both hand the notice itself to
 * onAction. The panel keeps no state of its own, so it changes only when the caller passes the new
 * state back in.
 */
package app.arena2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.theme.AppColors
import f0.typed
import model.ActionNotice
import model.InfoNotice

/** The notice panel's state (PlusScreenLambda kind 0): its content shown or folded away. */
enum class PanelState { Expanded, Collapsed }

/** The panel's state change: puts the new [PanelState] into [state]. */
class PanelChange(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : y5.c_2<Any?, Any?> {
    /**
     * The write is unchecked, so the holder must accept whatever value is passed, here a
     * PanelState.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        (state as MutableState<Any?>).value = p1
        return Unit
    }
}

/** Flips the boolean in [state]. */
class ToggleAction(@JvmField val state: MutableState<*>, @JvmField val kind: Int) : y5.a_2<Any?> {
    /**
     * The held value must be a Boolean; anything else fails the cast when invoked.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = !(state.value as Boolean)
        return Unit
    }
}

/** The animated panel in flat form: shown while [visible]; a tap folds or unfolds [content] and runs [onToggle]. */
object ExpandablePanel {
    @JvmStatic
    fun show(state: PanelState, visible: Boolean, onChange: y5.c_2<*, *>, onToggle: y5.a_2<*>, content: f0.d_2?, composer: Composer, changed: Int) =
        X.runComposable(composer, changed) {
            // A hidden panel leaves composition, and AnimatedVisibility animates its entry and
            // exit.
            AnimatedVisibility(visible) {
                Column(
                    Modifier.fillMaxWidth().clickable {
                        // The next state comes from the state passed in, not from a stored value:
                        // Expanded goes to Collapsed, and anything else goes to Expanded.
                        @Suppress("UNCHECKED_CAST")
                        (onChange as (Any?) -> Any?)(if (state == PanelState.Expanded) PanelState.Collapsed else PanelState.Expanded)
                        onToggle()
                    },
                ) {
                    // Content composes only while expanded; a null content leaves an empty
                    // clickable column.
                    if (state == PanelState.Expanded && content != null) content.typed<@Composable () -> Unit>()()
                }
            }
        }
}

/** An action notice's content (kind 0): its text and its action button, which hands the notice to [onAction]. */
class NoticeContent(
    @JvmField val kind: Int,
    @JvmField val notice: ActionNotice,
    @JvmField val viewModel: RewardManager,
    @JvmField val onAction: y5.c_2<*, *>,
) : y5.e_2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        X.runComposable(composer as Composer, changed as Int) {
            Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                Text(notice.text, color = AppColors.textSecondary)
                // The button passes the whole notice rather than its action text, so the handler
                // can tell notices apart.
                TextButton(onClick = { (onAction as (Any?) -> Any?)(notice) }) { Text(notice.action, color = AppColors.accent) }
            }
        }
        return Unit
    }
}

/** An info notice's content (kind 2): its text; a tap hands the notice to [onAction]. */
class NoticeSlot(@JvmField val kind: Int, @JvmField val notice: InfoNotice, @JvmField val onAction: y5.c_2<*, *>) : y5.e_2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, changed: Any?): Any? {
        X.runComposable(composer as Composer, changed as Int) {
            // clickable comes before padding in the chain, so the padded area is part of the tap
            // target.
            Text(
                notice.text, Modifier.fillMaxWidth().clickable { (onAction as (Any?) -> Any?)(notice) }.padding(16.dp),
                color = AppColors.textSecondary,
            )
        }
        return Unit
    }
}
