/*
 * Renders one row of a lazy list of activity items. For the index it is given, it reads the item,
 * builds or reuses two remembered callbacks and passes them with the title to ActionRow. Both
 * branches do the same work and differ only in the group key and in the mode number handed to
 * ItemActionClick and ItemActionSecondary: 0 for caseId 0 and 2 for any other caseId. Neither
 * branch shows the play control, and the state is only forwarded to the secondary action.
 */
package app.tips

import androidx.compose.runtime.MutableState
import app.tournament.ActivityItem
import androidx.compose.foundation.lazy.LazyItemScope
import app.runtime.Composer

/** Lazy list item content for activity items; [caseId] selects the variant. */
class ItemActionContent(
    private val items: List<ActivityItem>,
    private val title: String,
    private val onAction: (ActivityItem) -> Unit,
    private val state: MutableState<*>,
    private val caseId: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * p2 is the position in items and must be a valid index, or items[p2] throws. p4 carries the
     * caller's change bits.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        when (caseId) {
            0 -> {
                // Fold the scope and index change checks into the incoming flags.
                var changed = p4
                // Bits 0x6 describe the scope and bits 0x30 the index. When the caller left them
                // at zero, the composer is asked instead: 0x4 or 0x20 means changed, and 0x2 or
                // 0x10 means unchanged.
                if (p4 and 0x6 == 0)
                    changed = changed or if (p3.changed(p1)) 0x4 else 0x2
                if (p4 and 0x30 == 0)
                    changed = changed or if (p3.changed(p2)) 0x20 else 0x10
                // Worked case: with p4 = 0x80 and both inputs unchanged, changed becomes 0x92.
                // Masked with 0x93 it still equals 0x92, so the second argument is false. A set
                // 0x1 bit or any changed input makes it true.
                if (p3.skipping(changed and 0x1, changed and 0x93 != 0x92)) {
                    val item = items[p2]
                    p3.startReplaceableGroup(-1299680468)
                    // Reuse the remembered callbacks unless their inputs changed.
                    val clickChanged = p3.changed(onAction) or p3.changed(item)
                    // rememberedValue reads slots in call order, so the click slot must stay
                    // before the long-press slot. Swapping them would hand each callback the
                    // object stored for the other.
                    var onClick = p3.rememberedValue()
                    // Empty marks a slot that was never written, so the first composition always
                    // creates the callback.
                    if (clickChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = ItemActionClick(onAction, item, 0)
                        p3.updateRememberedValue(onClick)
                    }
                    // The secondary action is rebuilt only when the item changes. state is a
                    // constructor field and is not compared.
                    val itemChanged = p3.changed(item)
                    var onLong = p3.rememberedValue()
                    if (itemChanged || onLong === androidx.compose.runtime.Composer.Empty) {
                        onLong = ItemActionSecondary(item, state, 0)
                        p3.updateRememberedValue(onLong)
                    }
                    ActionRow(
                        item = item,
                        title = title,
                        showPlay = false,
                        onClick = onClick as () -> Unit,
                        onLong = onLong as () -> Unit,
                        composer = p3,
                        changed = 0x180,
                    )
                    // Closes the group opened with the key above. The skip path opens no group, so
                    // it needs no matching end.
                    p3.endReplaceableGroup(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }

            else -> {
                var changed = p4
                if (p4 and 0x6 == 0)
                    changed = changed or if (p3.changed(p1)) 0x4 else 0x2
                if (p4 and 0x30 == 0)
                    changed = changed or if (p3.changed(p2)) 0x20 else 0x10
                if (p3.skipping(changed and 0x1, changed and 0x93 != 0x92)) {
                    val item = items[p2]
                    p3.startReplaceableGroup(-1315319728)
                    val clickChanged = p3.changed(onAction) or p3.changed(item)
                    var onClick = p3.rememberedValue()
                    if (clickChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                        // Same work as branch 0, but with mode 2 for both actions.
                        onClick = ItemActionClick(onAction, item, 2)
                        p3.updateRememberedValue(onClick)
                    }
                    val itemChanged = p3.changed(item)
                    var onLong = p3.rememberedValue()
                    if (itemChanged || onLong === androidx.compose.runtime.Composer.Empty) {
                        onLong = ItemActionSecondary(item, state, 2)
                        p3.updateRememberedValue(onLong)
                    }
                    ActionRow(
                        item = item,
                        title = title,
                        showPlay = false,
                        onClick = onClick as () -> Unit,
                        onLong = onLong as () -> Unit,
                        composer = p3,
                        changed = 0x180,
                    )
                    p3.endReplaceableGroup(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
        }
    }
}
