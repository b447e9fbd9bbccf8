/*
 * show draws ActionRow, turning a null title into an empty string and adapting its two no-argument
 * callbacks into lambdas; EntryClick, when invoked, stores its entry into the given state.
 */
package lobby

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.ActivityItem
import kotlinx.coroutines.CoroutineScope

/** A list-entry row in flat form (PlusScreenLambda kind 1): the activity row (app.tips.ActionRow). */
object EntryRow {
    /**
     * composer is passed on as X.o_2, so it must be of that type or the cast throws.
     */
    @JvmStatic
    fun show(entry: ActivityItem, title: String?, onClick: y5.a_2<*>, onSelect: y5.a_2<*>, composer: Composer, changed: Int) =
        app.tips.ActionRow(entry, title.orEmpty(), false, { onClick() }, { onSelect() }, composer as X.o_2, changed)
}

/** A list-entry row's tap: puts [entry] into [state], the entry the list opens. */
class EntryClick(
    @JvmField val viewModel: RewardManager,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: android.content.Context,
    @JvmField val entry: ActivityItem,
    @JvmField val state: MutableState<*>,
) : y5.a_2<Any?> {
    /**
     * The erased cast lets any entry be stored; a reader expecting another type fails only when it
     * reads.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        (state as MutableState<Any?>).value = entry
        return Unit
    }
}
