/*
 * Writes an (entry, first participant) pair into the shared state through an unchecked cast, so
 * the holder must accept a Pair. An entry with no participants leaves the state untouched.
 */
package actions

import androidx.compose.runtime.MutableState
import app.tournament.ActivityItem

/**
 * A list-entry row's block choice (kind 7): puts the entry with its first person into [selection],
 * as app.tips.ItemActionSecondary does for the Arena's rows.
 */
class EntryAction(@JvmField val kind: Int, @JvmField val entry: ActivityItem, @JvmField val selection: MutableState<*>) : y5.a_2<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        val who = entry.participants().firstOrNull() ?: return Unit
        (selection as MutableState<Any?>).value = Pair(entry, who)
        return Unit
    }
}
