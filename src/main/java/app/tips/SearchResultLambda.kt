/*
 * Supplies item content for lists of tournaments and blocked users. caseId 0 shows each Tournament
 * through ArenaRow and caseId 1 through ShowPlayRow; both read a Number from the state as now and
 * the query String as lang. Any other caseId renders a BlockedUserRow, whose selection comes from
 * a Set in the same state and whose action is a remembered BlockUserAction. Each field holds a
 * different type depending on the branch, so the constructor used must match the branch.
 */
package app.tips

import android.content.Context
import androidx.compose.runtime.MutableState
import app.tournament.BlockedUser
import app.tournament.Tournament
import app.blocked.BlockedUserRow
import kotlinx.coroutines.CoroutineScope
import app.events.EventBus
import androidx.compose.foundation.lazy.LazyItemScope
import app.runtime.Composer
import app.shows.ShowPlayRow

/** Lazy list item content for tournaments and blocked users; [caseId] selects the variant. */
class SearchResultLambda : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * 0 and 1 come from the second constructor. The first constructor always sets 2, which falls
     * through to the default branch.
     */
    private val caseId: Int
    private val items: List<*>
    /**
     * Holds the String passed as lang in branches 0 and 1, or the CoroutineScope in the
     * blocked-user branch.
     */
    private val query: Any?
    private val source: EventBus
    /**
     * Holds a Tournament handler in branches 0 and 1, or the Context in the blocked-user branch.
     */
    private val onClick: Any?
    private val selectedIds: MutableState<*>

    /**
     * Builds the blocked-user variant. It stores the scope in query and the context in onClick,
     * matching the casts in the default branch.
     */
    constructor(
        items: List<*>,
        scope: CoroutineScope,
        source: EventBus,
        context: Context,
        selectedIds: MutableState<*>,
    ) {
        this.caseId = 2
        this.items = items
        this.query = scope
        this.source = source
        this.onClick = context
        this.selectedIds = selectedIds
    }

    /**
     * caseId comes from the caller. Branches 0 and 1 need selectedIds to hold a Number and onClick
     * to be a function.
     */
    constructor(
        items: List<*>,
        source: EventBus,
        query: String,
        onClick: Function1<*, *>,
        selectedIds: MutableState<*>,
        caseId: Int,
    ) {
        this.caseId = caseId
        this.items = items
        this.source = source
        this.query = query
        this.onClick = onClick
        this.selectedIds = selectedIds
    }

    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        when (caseId) {
            0 -> {
                val onSelect = onClick as (Tournament) -> Unit
                // Fold the scope and index change checks into the incoming flags.
                var changed = p4
                if (p4 and 0x6 == 0)
                    changed = changed or if (p3.changed(p1)) 0x4 else 0x2
                if (p4 and 0x30 == 0)
                    changed = changed or if (p3.changed(p2)) 0x20 else 0x10
                if (p3.skipping(changed and 0x1, changed and 0x93 != 0x92)) {
                    val item = items[p2] as Tournament
                    p3.startReplaceableGroup(1747798773)
                    // The state must hold a Number here. It is converted to Long and passed as
                    // now, and it is read on every composition rather than remembered.
                    val number = (selectedIds.value as Number).toLong()
                    val title = query as String
                    // Reuse the remembered callback unless its inputs changed.
                    val clickChanged = p3.changed(onSelect) or p3.changed(item)
                    var onItemClick = p3.rememberedValue()
                    if (clickChanged || onItemClick === androidx.compose.runtime.Composer.Empty) {
                        // Mode 0 marks the arena row's click action.
                        onItemClick = TournamentClickAction(onSelect, item, 0)
                        p3.updateRememberedValue(onItemClick)
                    }
                    ArenaRow(
                        viewModel = source,
                        tournament = item,
                        now = number,
                        lang = title,
                        onClick = onItemClick as () -> Unit,
                        composer = p3,
                        changed = 0x0,
                    )
                    p3.endReplaceableGroup(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }

            1 -> {
                val onSelect = onClick as (Tournament) -> Unit
                var changed = p4
                if (p4 and 0x6 == 0)
                    changed = changed or if (p3.changed(p1)) 0x4 else 0x2
                if (p4 and 0x30 == 0)
                    changed = changed or if (p3.changed(p2)) 0x20 else 0x10
                if (p3.skipping(changed and 0x1, changed and 0x93 != 0x92)) {
                    val item = items[p2] as Tournament
                    p3.startReplaceableGroup(343508740)
                    val number = (selectedIds.value as Number).toLong()
                    val title = query as String
                    val clickChanged = p3.changed(onSelect) or p3.changed(item)
                    var onItemClick = p3.rememberedValue()
                    if (clickChanged || onItemClick === androidx.compose.runtime.Composer.Empty) {
                        // Mode 1 marks the show row's click action. Apart from this and the row it
                        // calls, the branch matches branch 0.
                        onItemClick = TournamentClickAction(onSelect, item, 1)
                        p3.updateRememberedValue(onItemClick)
                    }
                    ShowPlayRow(
                        viewModel = source,
                        tournament = item,
                        now = number,
                        lang = title,
                        onClick = onItemClick as () -> Unit,
                        composer = p3,
                        changed = 0x0,
                    )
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
                    val item = items[p2] as BlockedUser
                    p3.startReplaceableGroup(-1574010415)
                    // The user is selected when the Set in state contains its id. The same state
                    // is also handed to BlockUserAction.
                    val selected = (selectedIds.value as Set<*>).contains(item.id)
                    val userChanged = p3.changed(item) or p3.changedInstance(query as CoroutineScope)
                    val bus = source
                    // The action is rebuilt if the user, scope, bus or context changes.
                    // selectedIds is a fixed field and is not compared.
                    val invalid = userChanged or p3.changedInstance(bus) or p3.changedInstance(onClick as Context)
                    var onUnselect = p3.rememberedValue()
                    if (invalid || onUnselect === androidx.compose.runtime.Composer.Empty) {
                        val scope = query as CoroutineScope
                        val context = onClick as Context
                        val ids = selectedIds
                        // BlockUserAction receives the user, scope, state, bus and context in that
                        // order. It is stored in the slot before being used.
                        val action = BlockUserAction(item, scope, ids, bus, context)
                        p3.updateRememberedValue(action)
                        onUnselect = action
                    }
                    BlockedUserRow(
                        user = item,
                        selected = selected,
                        onUnselect = onUnselect as () -> Unit,
                        composer = p3,
                        changed = 0x0,
                    )
                    // Closes the blocked-user group. The skip path opens no group and so has
                    // nothing to close.
                    p3.endReplaceableGroup(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
        }
    }
}
