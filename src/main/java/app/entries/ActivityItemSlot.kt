/*
 * Draws an activity entry by handing it to FeedRow, together with an empty string and a remembered
 * state holder.
 */
package app.entries

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.tips.ArenaComposables
import app.tournament.ActivityItem

/** An activity entry slot in flat form (ScreenContentLambda kind 1): the Arena's FeedRow; a tap runs [onSelect]. */
@Suppress("UNUSED_PARAMETER")
fun ActivityItemSlot(item: ActivityItem, number: Long, selected: Boolean, onSelect: () -> Unit, composer: X.o_2, changed: Int) =
    X.runComposable(composer, changed) {
        // remember keeps the same null-initialised state holder across redraws of this slot.
        ArenaComposables.FeedRow(item, "", { onSelect() }, remember { mutableStateOf<Any?>(null) })
    }
