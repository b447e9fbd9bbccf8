/*
 * Supplies item content for four kinds of lazy lists, chosen by caseId: activity rows for 0, entry
 * slots for 1, collapsible game sections for 2, and a catalog row built node by node for any other
 * value. Each branch folds the scope and index checks into the change bits, reads items at the
 * index, rebuilds its remembered callbacks only when their inputs change, and then emits its row.
 * The untyped fields payload, target and state are cast differently in each branch. Each caseId
 * therefore needs the constructor and the values its branch expects, and a mismatch fails with
 * ClassCastException during composition.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tips

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import app.tournament.ActivityItem
import app.activity.CatalogItem
import app.activity.EntryItem
import app.activity.ItemStats
import app.entries.ActivityItemSlot
import app.events.EventBus
import app.format.Formatters
import androidx.compose.ui.graphics.Color
import app.graphics.LinearGradient
import androidx.compose.foundation.layout.Arrangement
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.layout.RowPolicies
import app.layout.Spacers
import androidx.compose.foundation.lazy.LazyItemScope
import app.material.TextWidgets
import androidx.compose.material3.Typography
import app.material.TypographyLocals
import app.node.ComposeNode
import app.runtime.Composer
import app.runtime.Updater
import androidx.compose.runtime.State
import app.sections.GameSection
import app.creator.ui.ListPositionAction
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import androidx.compose.ui.Alignment
import app.ui.ComposedModifiers
import androidx.compose.ui.Modifier
import app.widgets.UiKit
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2

/** Lazy list item content for several screens; [caseId] selects the variant. */
class ScreenContentLambda : (LazyItemScope, Int, Composer, Int) -> Unit {
    /**
     * Fixed at construction. 0, 1 and 2 select their own branches; every other value selects the
     * catalog row.
     */
    private val caseId: Int
    /**
     * Indexed by the list position p2. The element type depends on caseId.
     */
    private val items: List<*>
    /**
     * Branch 0 reads a String title from it, branch 1 a State holding a Number, branch 2 an
     * EventBus, and the default branch an (Any, Int) click handler.
     */
    private val payload: Any?
    private val target: Any?
    private val state: State<*>

    /**
     * Branch 0 and the default branch cast state to MutableState, and this constructor always
     * stores one.
     */
    constructor(
        items: List<*>,
        payload: Any?,
        target: Any?,
        state: MutableState<*>,
        caseId: Int,
    ) {
        this.caseId = caseId
        this.items = items
        this.payload = payload
        this.target = target
        this.state = state
    }

    /**
     * Takes target as a function, which is what branches 0 to 2 cast it to. The default branch
     * casts target to a List instead.
     */
    constructor(
        items: List<*>,
        target: Function1<*, *>,
        payload: Any?,
        state: State<*>,
        caseId: Int,
    ) {
        this.caseId = caseId
        this.items = items
        this.target = target
        this.payload = payload
        this.state = state
    }

    /**
     * p2 must be a valid index into items. p4 holds the caller's change bits, which every branch
     * extends the same way before deciding whether to skip.
     */
    override fun invoke(
        p1: LazyItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        when (caseId) {
            0 -> {
                // The cast runs before the skip check, so a target that is not a function fails
                // even on a composition that would otherwise skip.
                val onSelect = target as (ActivityItem) -> Unit
                // Fold the scope and index change checks into the incoming flags.
                var changed = p4
                if (p4 and 0x6 == 0)
                    changed = changed or if (p3.changed(p1)) 0x4 else 0x2
                if (p4 and 0x30 == 0)
                    changed = changed or if (p3.changed(p2)) 0x20 else 0x10
                // A set 0x1 bit forces the body to run even when scope and index are unchanged:
                // 0x93 masked with 0x93 gives 0x93, not 0x92.
                if (p3.skipping(changed and 0x1, changed and 0x93 != 0x92)) {
                    // Only this branch requires items to be an ArrayList; the other branches index
                    // the List directly.
                    val item = (items as ArrayList<*>)[p2] as ActivityItem
                    p3.startReplaceableGroup(1086449210)
                    val title = payload as String
                    // Reuse the remembered callbacks unless their inputs changed.
                    val clickChanged = p3.changed(onSelect) or p3.changed(item)
                    var onClick = p3.rememberedValue()
                    if (clickChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                        // Mode 1 sets this row apart from ItemActionContent, which uses modes 0
                        // and 2.
                        onClick = ItemActionClick(onSelect, item, 1)
                        p3.updateRememberedValue(onClick)
                    }
                    val itemChanged = p3.changed(item)
                    var onLong = p3.rememberedValue()
                    if (itemChanged || onLong === androidx.compose.runtime.Composer.Empty) {
                        onLong = ItemActionSecondary(item, state as MutableState<*>, 1)
                        p3.updateRememberedValue(onLong)
                    }
                    // Unlike ItemActionContent, this branch turns the play control on.
                    ActionRow(
                        item = item,
                        title = title,
                        showPlay = true,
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

            1 -> {
                val onSelect = target as (EntryItem) -> Unit
                var changed = p4
                if (p4 and 0x6 == 0)
                    changed = changed or if (p3.changed(p1)) 0x4 else 0x2
                if (p4 and 0x30 == 0)
                    changed = changed or if (p3.changed(p2)) 0x20 else 0x10
                if (p3.skipping(changed and 0x1, changed and 0x93 != 0x92)) {
                    val item = items[p2] as EntryItem
                    p3.startReplaceableGroup(2038039075)
                    // payload must be a State holding a Number. It is read on every
                    // composition and is not remembered.
                    val number = ((payload as State<*>).value as Number).toLong()
                    // selected is true when the Set in state holds the entry's id. The Set is read
                    // again on every composition rather than remembered.
                    val selected = (state.value as Set<*>).contains(item.id)
                    val selectChanged = p3.changed(onSelect) or p3.changed(item)
                    var onItemSelect = p3.rememberedValue()
                    if (selectChanged || onItemSelect === androidx.compose.runtime.Composer.Empty) {
                        // Only one slot is remembered here. ItemSelectAction kind 5 binds the
                        // handler to this entry and is rebuilt when either of them changes.
                        onItemSelect = ItemSelectAction(5, onSelect, item)
                        p3.updateRememberedValue(onItemSelect)
                    }
                    ActivityItemSlot(
                        item = item,
                        number = number,
                        selected = selected,
                        onSelect = onItemSelect as () -> Unit,
                        composer = p3,
                        changed = 0x0,
                    )
                    p3.endReplaceableGroup(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }

            2 -> {
                val bus = payload as EventBus
                val onToggle = target as (String) -> Unit
                var changed = p4
                if (p4 and 0x6 == 0)
                    changed = changed or if (p3.changed(p1)) 0x4 else 0x2
                if (p4 and 0x30 == 0)
                    changed = changed or if (p3.changed(p2)) 0x20 else 0x10
                if (p3.skipping(changed and 0x1, changed and 0x93 != 0x92)) {
                    // Each element pairs a section code with its entries. count is the size of the
                    // entries, so an empty list gives a count of 0 and isPremium false.
                    val item = items[p2] as Pair<String, List<*>>
                    p3.startReplaceableGroup(1103202870)
                    val code = item.first
                    val entries = item.second
                    val count = entries.size
                    // Every entry checked must be a CatalogItem. The check stops at the first
                    // premium entry, so later entries are not cast.
                    val isPremium = entries.any { (it as CatalogItem).premium }
                    // The section is expanded when the Set in state holds its code.
                    val expanded = (state.value as Set<*>).contains(code)
                    val toggleChanged = p3.changed(onToggle) or p3.changed(code)
                    var onToggleClick = p3.rememberedValue()
                    if (toggleChanged || onToggleClick === androidx.compose.runtime.Composer.Empty) {
                        onToggleClick = ItemSelectAction(6, onToggle, code)
                        p3.updateRememberedValue(onToggleClick)
                    }
                    // The open action depends only on the bus and the code, so a new toggle
                    // handler leaves it in place.
                    val openChanged = p3.changedInstance(bus) or p3.changed(code)
                    var onOpen = p3.rememberedValue()
                    if (openChanged || onOpen === androidx.compose.runtime.Composer.Empty) {
                        onOpen = ItemSelectAction(7, bus, code)
                        p3.updateRememberedValue(onOpen)
                    }
                    GameSection(
                        code = code,
                        count = count,
                        isPremium = isPremium,
                        expanded = expanded,
                        onToggle = onToggleClick as () -> Unit,
                        onOpen = onOpen as () -> Unit,
                        composer = p3,
                        changed = 0x0,
                    )
                    p3.endReplaceableGroup(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }

            else -> {
                // In the catalog branch, statsState holds a Map from item id to ItemStats, target
                // holds the id list and payload holds the click handler.
                val statsState = state as MutableState<*>
                val ids = target as List<*>
                val onItemClick = payload as (Any, Int) -> Unit
                var changed = p4
                if (p4 and 0x6 == 0)
                    changed = changed or if (p3.changed(p1)) 0x4 else 0x2
                if (p4 and 0x30 == 0)
                    changed = changed or if (p3.changed(p2)) 0x20 else 0x10
                if (p3.skipping(changed and 0x1, changed and 0x93 != 0x92)) {
                    val item = items[p2] as CatalogItem
                    p3.startReplaceableGroup(543972608)
                    val base = Modifier
                    val modifier = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    // handlerChanged covers the handler and the id list. The index test below
                    // covers position changes, which matter because the action captures p2.
                    val handlerChanged = p3.changed(onItemClick) or p3.changedInstance(ids)
                    // The index counts as changed when the caller flagged it or it differs from the last call.
                    val invalid = (((changed and 0x70) xor 0x30) > 32 && p3.changed(p2) ||
                        (changed and 0x30) == 32) or handlerChanged
                    // If the caller set 0x20, (changed and 0x30) is 32 and the callback is
                    // rebuilt. With 0x10 set and no 0x40, 0x10 xor 0x30 is 32, which is not above
                    // 32, so the index alone keeps the old callback. With 0x40 also set, the xor
                    // gives 96 and the composer is asked.
                    var onClick = p3.rememberedValue()
                    if (invalid || onClick === androidx.compose.runtime.Composer.Empty) {
                        // The action captures the handler, the id list and index p2 with mode 1,
                        // so every position gets its own instance.
                        onClick = ListPositionAction(onItemClick as (Any?, Any?) -> Any?, ids, p2, 1)
                        p3.updateRememberedValue(onClick)
                    }
                    val rowModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.a_2.f(
                            modifier,
                            false,
                            null,
                            null,
                            onClick as () -> Unit,
                            7,
                        ),
                        16f,
                        8f,
                    )

                    // Row: icon box, text column and trailing value.
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangement.Start,
                        Alignment.CenterVertically,
                        p3,
                        48,
                    )
                    // The same steps repeat for the row, the icon box and the column. Each reads
                    // the key hash and locals, materializes its modifier, starts a reusable node,
                    // then sets the policy, locals, key hash and modifier.
                    val rowKey = p3.compoundKeyHash
                    val rowLocals = p3.currentCompositionLocalMap()
                    val rowMaterialized = ComposedModifiers.materialize(p3, rowModifier)
                    val constructor = ComposeNode.Constructor
                    p3.startReusableNode()
                    // inserting is true on first composition, when a new node is built from the
                    // constructor. Later passes reuse the existing node instead.
                    if (p3.inserting) {
                        p3.createNode(constructor)
                    } else {
                        p3.useNode()
                    }
                    val setMeasurePolicy = ComposeNode.SetMeasurePolicy
                    Updater.set(p3, rowPolicy, setMeasurePolicy)
                    val setLocals = ComposeNode.SetResolvedCompositionLocals
                    Updater.set(p3, rowLocals, setLocals)
                    val setKeyHash = ComposeNode.SetCompositeKeyHash
                    // The key hash is written only on insert or when the remembered value differs
                    // from it, so an unchanged hash is not written again.
                    if (p3.inserting || p3.rememberedValue() != rowKey) {
                        B3_2.t(rowKey, p3, rowKey, setKeyHash)
                    }
                    val setModifier = ComposeNode.SetModifier
                    Updater.set(p3, rowMaterialized, setModifier)

                    // Gradient icon box.
                    val iconSize = androidx.compose.foundation.layout.d_2.l(base, 48f)
                    val spacing = 12f
                    // The value 12 serves both as the corner radius here and as the value given to
                    // the spacer after the box.
                    val clipped = UiKit.clip(iconSize, RoundedCornerShape(spacing.dp))
                    val itemId = item.id
                    // startColor and endColor become the gradient's two colors, in that order.
                    val gradientColors = listOf(Color(item.startColor), Color(item.endColor))
                    val boxModifier = androidx.compose.foundation.a_2.a(
                        clipped,
                        LinearGradient(gradientColors, null, 0L, 9187343241974906880L),
                    )
                    // The box places the icon text in its center.
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(Alignment.Center, false)
                    val boxKey = p3.compoundKeyHash
                    val boxLocals = p3.currentCompositionLocalMap()
                    val boxMaterialized = ComposedModifiers.materialize(p3, boxModifier)
                    p3.startReusableNode()
                    if (p3.inserting) {
                        p3.createNode(constructor)
                    } else {
                        p3.useNode()
                    }
                    Updater.set(p3, boxPolicy, setMeasurePolicy)
                    Updater.set(p3, boxLocals, setLocals)
                    if (p3.inserting || p3.rememberedValue() != boxKey) {
                        B3_2.t(boxKey, p3, boxKey, setKeyHash)
                    }
                    Updater.set(p3, boxMaterialized, setModifier)
                    val typographyLocal = TypographyLocals.typography
                    TextWidgets.text(
                        item.icon, null, 0L, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (p3.consume(typographyLocal) as Typography).bodyLarge, p3, 0, 0, 65534,
                    )
                    // Closes the icon box node. The column and row nodes close the same way
                    // further down, each with true, and the final false call closes the item's
                    // replaceable group. The nesting must stay in this order.
                    p3.endReplaceableGroup(true)
                    Spacers.spacer(p3, androidx.compose.foundation.layout.d_2.o(base, spacing))

                    // Weighted text column.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight; must be greater than zero")
                    }
                    // Weight 1 with fill set gives the column the width left over after the box,
                    // the spacer and the trailing value.
                    val element = LayoutWeightElement(1.0f, true)
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                        Arrangement.Top,
                        Alignment.Start,
                        p3,
                        0,
                    )
                    val columnKey = p3.compoundKeyHash
                    val columnLocals = p3.currentCompositionLocalMap()
                    val columnMaterialized = ComposedModifiers.materialize(p3, element)
                    p3.startReusableNode()
                    if (p3.inserting) {
                        p3.createNode(constructor)
                    } else {
                        p3.useNode()
                    }
                    Updater.set(p3, columnPolicy, setMeasurePolicy)
                    Updater.set(p3, columnLocals, setLocals)
                    if (p3.inserting || p3.rememberedValue() != columnKey) {
                        B3_2.t(columnKey, p3, columnKey, setKeyHash)
                    }
                    Updater.set(p3, columnMaterialized, setModifier)
                    TextWidgets.text(
                        item.title, null, Color.White, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        (p3.consume(typographyLocal) as Typography).titleSmall, p3, 384, 3120, 55290,
                    )
                    // An id missing from the map yields null, so the run count falls back to 0.
                    val stats = (statsState.value as Map<*, *>)[itemId] as ItemStats?
                    val runCount = if (stats != null) stats.runCount else 0
                    // runCount selects the plural form and is also the first format argument,
                    // followed by the creator.
                    TextWidgets.text(
                        UiKit.pluralString(
                            R.plurals.runs_by_creator,
                            runCount,
                            arrayOf<Any?>(runCount, item.creator),
                            p3,
                        ),
                        null, AppColors.secondaryText, 0L, null, null, 0L, null, null, 0L, 2, false, 1, 0, null,
                        (p3.consume(typographyLocal) as Typography).bodySmall, p3, 0, 3120, 55290,
                    )
                    p3.endReplaceableGroup(true)
                    // The map is read again for the trailing total. An id with no stats passes 0
                    // to formatNumber.
                    val trailingStats = (statsState.value as Map<*, *>)[itemId] as ItemStats?
                    TextWidgets.text(
                        Formatters.formatNumber(trailingStats?.total ?: 0),
                        null, AppColors.highlight, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (p3.consume(typographyLocal) as Typography).bodyLarge, p3, 0, 0, 65530,
                    )
                    p3.endReplaceableGroup(true)
                    // Ends the group opened for this item. The three true calls before it closed
                    // the row, box and column nodes.
                    p3.endReplaceableGroup(false)
                } else {
                    p3.skipToGroupEnd()
                }
            }
        }
    }
}
