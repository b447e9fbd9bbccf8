/*
 * Kinds 0 and 1 drop each FeedPageState item whose id equals key. Kinds 2 and 3 set key as the
 * content description. Any other kind returns key, a dash and a Tournament id.
 */
package app.tips

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import app.tournament.FeedPageState
import app.tournament.Tournament

// One class serves several small callbacks; kind picks which one runs.
class FilterLambda(private val key: String, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(v: Any?): Any? = when (kind) {
        0 -> (v as FeedPageState).let { it.copy(items = it.items.filterNot { item -> item.id == key }) }
        // message.count falls by one per call and stops at zero, however many items matched: 3
        // becomes 2, and 0 stays 0.
        1 -> (v as FeedPageState).let {
            it.copy(
                items = it.items.filterNot { item -> item.id == key },
                message = it.message.copy(count = (it.message.count - 1).coerceAtLeast(0))
            )
        }
        2 -> {
            (v as SemanticsPropertyReceiver).contentDescription = key
            Unit
        }
        3 -> {
            (v as SemanticsPropertyReceiver).contentDescription = key
            Unit
        }
        else -> "$key-${(v as Tournament).id}"
    }
}
