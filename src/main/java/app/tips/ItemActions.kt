/*
 * Click function objects for list rows. Each captures its row data and a callback or state when
 * the list is built, and forwards one value when invoked. ItemSelectAction chooses its behaviour
 * by kind at call time.
 */
package app.tips

import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.ActivityItem
import app.tournament.Tournament

/** A list row's tap: hands [item] to [onAction] ([variant] names the list, as the lambdas number them). */
class ItemActionClick(
    private val onAction: (ActivityItem) -> Unit,
    private val item: ActivityItem,
    private val variant: Int,
) : () -> Unit {
    override fun invoke() = onAction(item)
}

/**
 * An activity row's block choice: puts the item with its first person (role and participant) into
 * [state], the block target that the Arena home acts on (as EventHandler tag 1 does).
 */
class ItemActionSecondary(
    private val item: ActivityItem,
    private val state: MutableState<*>,
    private val variant: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // An item with no participants does nothing and leaves the block target unchanged.
        val who = item.participants().firstOrNull() ?: return
        (state as MutableState<Any?>).value = Pair(item, who)
    }
}

/**
 * A list row's selection: kinds 5 (an entry) and 6 (a section code) hand [value] to the [target]
 * function; kind 7 follows the section's creator handle through the app object.
 */
class ItemSelectAction(private val kind: Int, private val target: Any, private val value: Any) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Kind 7 needs a RewardManager target and a String value. Every other kind needs a
        // one-argument function target, or the cast throws.
        when (kind) {
            7 -> (target as RewardManager).toggleFollow(value as String)
            else -> (target as (Any?) -> Any?)(value)
        }
    }
}

/** A tournament row's tap: hands the tournament's id to [onSelect] (the list sheet selects by id). */
class TournamentClickAction(
    private val onSelect: Function1<*, *>,
    private val item: Tournament,
    private val variant: Int,
) : () -> Unit {
    /**
     * Only the id is passed on, not the Tournament itself.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onSelect as (Any?) -> Any?)(item.id)
    }
}
