/*
 * Renders one of twelve Compose bodies for the report and tournament screens, chosen by kind, when
 * the runtime calls this object with a composer and an Int of changed flags. The fields payload,
 * holder and extra are untyped. Each branch casts them to the types it expects, so a constructor
 * argument of the wrong type only fails when invoke runs. Kinds 2, 3, 4, 6, 8, 9 and 10 forward
 * straight to another composable. Kinds 0, 1, 5, 7 and the else branch check the flags first and
 * may skip. Click and change callbacks are kept in the composer's remembered slots and are rebuilt
 * only when their keys change. Kinds 1 and 5 build a column that holds a radio list bound to one
 * MutableState and a note field bound to another.
 */
package app.arena2

import ads.ShieldOffer
import ads.UiActionTask
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.comments.CommentsScreenKt
import app.creator.ui.GameScreensKt
import app.events.RewardManager
import app.events.ScreenCallback
import app.media.ActionRunner
import app.nav.PlusUiKt
import app.tips.ArenaComposables
import app.tournament.ui2.TournamentComposables
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2
import functions.ValueAction
import graphics.Palette
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import material.FieldColorDefaults
import material.LocalRivalTypography
import material.RadioButtons
import material.TextComposables
import material.TextFields
import material.ThemeAccess
import app.tournament.Game
import app.tournament.RemoteComment
import app.tournament.ReportReason
import app.tournament.SingleTournament
import app.tournament.Status
import app.tournament.UserStore
import node.NodeSetters
import resources.UiResources
import runtime.ComposeUtils
import runtime.UiComposer
import semantics.SemanticRole
import shape.Corners
import text.StringConcat
import theme.AppColors
import app.ui.ComposedModifiers

// Each kind renders a different composable body; the constructors decide which argument goes where.
class ReportLambda(
    val kind: Int,
    val payload: Any?,
    val holder: Any?,
    val extra: Any?,
) : (Any?, Any?) -> Any? {

    /**
     * Fixes kind at 7 and places textState as payload, manager as holder and otherState as extra.
     * Those are the positions kind 7 casts: payload is the text whose trimmed length enables the
     * button, and holder must be a RewardManager.
     */
    constructor(
        manager: RewardManager,
        textState: MutableState<*>,
        otherState: MutableState<*>,
    ) : this(7, textState, manager, otherState)

    /**
     * The caller supplies kind, and manager always lands in holder. This suits every kind that
     * casts holder to RewardManager: 0, 3, 4, 9 and 10. The payload and function arguments must
     * match that kind's casts for payload and extra.
     */
    constructor(
        manager: RewardManager,
        payload: Any?,
        function: Function<*>,
        @Suppress("UNUSED_PARAMETER") unused: Int,
        kind: Int,
    ) : this(kind, payload, manager, function)

    /**
     * Same layout as the manager constructor, but holder is a () -> Any?. It suits the kinds that
     * cast holder to () -> Any?, such as 2, 6 and 8.
     */
    constructor(
        payload: Any?,
        action: () -> Any?,
        function: Function<*>,
        @Suppress("UNUSED_PARAMETER") unused: Int,
        kind: Int,
    ) : this(kind, payload, action, function)

    /**
     * Every branch returns Unit. p1 must be a UiComposer and p2 a boxed Int, or the casts below
     * throw before anything is drawn.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        val base = Modifier
        // This is the sentinel rememberedValue returns for a slot that was never written. The
        // branches compare against it with ===, so a slot holding any real object, even one that
        // is equal to it, is not treated as empty.
        val empty = androidx.compose.runtime.Composer.Empty
        val done = Unit
        val composer = p1 as UiComposer
        val changed = p2 as Int
        // A kind outside 0 to 10, including a negative one, falls into else, which expects a
        // UserStore payload.
        return when (kind) {
            0 -> {
                val td = payload as SingleTournament
                val showPlaces = holder as RewardManager
                val onNavigateToStats = extra as ValueAction
                // bit 0 of changed and whether its low two bits equal 2 decide skipping. For
                // changed = 2, shouldRender receives 0 and false. For changed = 3, it receives 1
                // and true. When it returns false, the group's previous output is kept and nothing
                // below runs.
                if (!composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return done
                }
                val tag2 = td.tournament
                // Note that changedInstance must run on every pass, not only on the first one, so
                // that the remembered slot that follows is read in the same position each time.
                val managerChanged = composer.changedInstance(showPlaces)
                var claimFlow = composer.rememberedValue()
                // The ScreenCallback is rebuilt only when the manager instance changes or the slot
                // is still empty. Otherwise the same callback object is handed to the status line
                // on each recomposition.
                if (managerChanged || claimFlow === empty) {
                    claimFlow = ScreenCallback(showPlaces, 8)
                    composer.updateRememberedValue(claimFlow)
                }
                val startChallenge = claimFlow as () -> Any?
                val needsAction = composer.changed(onNavigateToStats) or composer.changedInstance(td)
                var runCatchingSafe = composer.rememberedValue()
                // The ActionRunner captures both the navigation action and the tournament, so it
                // must be rebuilt when either one changes.
                if (needsAction || runCatchingSafe === empty) {
                    runCatchingSafe = ActionRunner(4, onNavigateToStats, td)
                    composer.updateRememberedValue(runCatchingSafe)
                }
                val onStartChallenge = runCatchingSafe as () -> Any?
                TournamentComposables.drawTournamentStatusLine(tag2, startChallenge, onStartChallenge, composer, 0)
                return done
            }
            1 -> {
                // The tip-report body. payload is the reason text placed into the heading, holder
                // holds the selected ReportReason, and extra holds the note String.
                val reason = payload as String
                val reasonState = holder as MutableState<*>
                val noteState = extra as MutableState<*>
                if (!composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return done
                }
                // The column is emitted by hand: start a reusable node, create it when inserting
                // or reuse it otherwise, then set the measure policy, the locals and the modifier.
                // The matching composer.end(true) at the end of this branch must stay paired with
                // startReusableNode.
                val i1 = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHashCode = composer.compositeKeyHash
                val compositionLocalMap = composer.currentLocalMap()
                val e2 = ComposedModifiers.materialize(composer, base)
                val f = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(f)
                } else {
                    composer.useNode()
                }
                ComposeUtils.updateNode(composer, i1, NodeSetters.setMeasurePolicy)
                ComposeUtils.updateNode(composer, compositionLocalMap, NodeSetters.setLocalMap)
                val setCompositeKeyHashCode = NodeSetters.setKeyHash
                val hasInserted = composer.inserting
                // The key hash is written only when a node is being inserted, or when the stored
                // value differs from the current compositeKeyHash. This avoids rewriting it on
                // each pass.
                if (hasInserted || composer.rememberedValue() != compositeKeyHashCode) {
                    B3_2.t(compositeKeyHashCode, composer, compositeKeyHashCode, setCompositeKeyHashCode)
                }
                ComposeUtils.updateNode(composer, e2, NodeSetters.setModifier)
                // The heading takes its style from LocalRivalTypography.bodyMedium, read from the
                // composition at this point, so a theme change recomposes it.
                TextComposables.text(
                    UiResources.formattedString(R.string.tips_report_why, arrayOf<Any?>(reason), composer),
                    null,
                    AppColors.textPrimary,
                    0L, null, null,
                    0L, null, null, 0L,
                    0, false,
                    0, 0, null,
                    (composer.consume(LocalRivalTypography.key) as Typography).bodyMedium,
                    composer, 0, 0, 65530
                )
                // The same 6f value sizes the spacer above the option list and the one below it.
                val f1 = 6f
                Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.f(base, f1))
                // The option loop is wrapped in a replace group with a fixed key, closed by
                // composer.end(false) after the loop. Every row node inside it must be ended
                // before that call.
                composer.startReplaceGroup(2021909476)
                // One row per ReportReason entry, in declaration order. Each iteration reads its
                // own remembered slot, so the slot order follows the entries' order.
                val iterator = ReportReason.entries.iterator()
                while (iterator.hasNext()) {
                    val reason2 = iterator.next()
                    val surface = UiResources.clip(
                        androidx.compose.foundation.layout.d_2.d(base, 1.0f),
                        Corners.rounded(10f)
                    )
                    // A row counts as selected when the state's current value equals this entry.
                    // If the state holds null or a value of another type, no row is selected.
                    val reportReason = reasonState.value == reason2
                    val nullableAction = SemanticRole(3)
                    // The handler is keyed on the entry's ordinal and not on reasonState. It is
                    // rebuilt only when the ordinal at this position changes or the slot is empty,
                    // so a new reasonState instance keeps the old handler.
                    val fetchTournamentMeta = composer.changedInt(reason2.ordinal)
                    var nullableValue = composer.rememberedValue()
                    if (fetchTournamentMeta || nullableValue === empty) {
                        // The ActionRunner receives the entry and reasonState, and is the callback
                        // attached to this row.
                        nullableValue = ActionRunner(5, reason2, reasonState)
                        composer.updateRememberedValue(nullableValue)
                    }
                    val createTournamentDraft = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.selection.b_2.b(surface, reportReason, nullableAction, nullableValue as () -> Any?),
                        0.0f, 1f, 1
                    )
                    val verticalAlignment = Alignment.CenterVertically
                    // Each row goes through the same node sequence as the column, using a
                    // start-aligned, vertically centered row policy. The row is closed by
                    // composer.end(true) at the end of the iteration.
                    val k2 = RowPolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val i2 = composer.compositeKeyHash
                    val stream = composer.currentLocalMap()
                    val j2 = ComposedModifiers.materialize(composer, createTournamentDraft)
                    val g2 = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(g2)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, k2, NodeSetters.setMeasurePolicy)
                    ComposeUtils.updateNode(composer, stream, NodeSetters.setLocalMap)
                    val rowKeyHashSetter = NodeSetters.setKeyHash
                    val rowInserting = composer.inserting
                    if (rowInserting || composer.rememberedValue() != i2) {
                        B3_2.t(i2, composer, i2, rowKeyHashSetter)
                    }
                    ComposeUtils.updateNode(composer, j2, NodeSetters.setModifier)
                    // This repeats the selection test, so the radio's checked state and the row's
                    // selected state both come from the same reasonState read.
                    val createAd = reasonState.value == reason2
                    val radioColors = ThemeAccess.radioColors(AppColors.accent, AppColors.textSecondary, composer)
                    RadioButtons.radioButton(createAd, androidx.compose.foundation.layout.a_2.j(base, 9f), false,
                        radioColors, composer, 432)
                    // The option label is resolved from the entry's labelRes, so adding a
                    // ReportReason needs a matching string resource.
                    TextComposables.text(
                        UiResources.string(reason2.labelRes, composer),
                        null,
                        Palette.optionText,
                        0L, null, null,
                        0L, null, null, 0L,
                        0, false,
                        0, 0, null,
                        (composer.consume(LocalRivalTypography.key) as Typography).bodyMedium,
                        composer, 384, 0, 65530
                    )
                    // Closes this row's node. One end(true) per startReusableNode keeps the
                    // composer's node stack balanced across iterations.
                    composer.end(true)
                }
                composer.end(false)
                Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.f(base, f1))
                // The note state must hold a non-null String. Any other value throws here.
                val noteText = noteState.value as String
                val fieldShape = Corners.rounded(12f)
                val baseColors = ArenaComposables.fieldColors(composer)
                val fieldBackground = AppColors.fieldBackground
                // Every color is copied from the arena field colors except two container slots,
                // which are both set to fieldBackground. The field therefore keeps the arena text,
                // cursor and indicator colors on the app background.
                val fieldColors = baseColors.copy(
                    baseColors.focusedTextColor, baseColors.unfocusedTextColor, baseColors.disabledTextColor,
                    baseColors.errorTextColor, fieldBackground, fieldBackground, baseColors.disabledContainerColor,
                    baseColors.errorContainerColor, baseColors.cursorColor, baseColors.errorCursorColor,
                    baseColors.textSelectionColors, baseColors.focusedIndicatorColor,
                    baseColors.unfocusedIndicatorColor, baseColors.disabledIndicatorColor,
                    baseColors.errorIndicatorColor, baseColors.focusedLeadingIconColor,
                    baseColors.unfocusedLeadingIconColor, baseColors.disabledLeadingIconColor,
                    baseColors.errorLeadingIconColor, baseColors.focusedTrailingIconColor,
                    baseColors.unfocusedTrailingIconColor, baseColors.disabledTrailingIconColor,
                    baseColors.errorTrailingIconColor, baseColors.focusedLabelColor, baseColors.unfocusedLabelColor,
                    baseColors.disabledLabelColor, baseColors.errorLabelColor, baseColors.focusedPlaceholderColor,
                    baseColors.unfocusedPlaceholderColor, baseColors.disabledPlaceholderColor,
                    baseColors.errorPlaceholderColor, baseColors.focusedSupportingTextColor,
                    baseColors.unfocusedSupportingTextColor, baseColors.disabledSupportingTextColor,
                    baseColors.errorSupportingTextColor, baseColors.focusedPrefixColor,
                    baseColors.unfocusedPrefixColor, baseColors.disabledPrefixColor, baseColors.errorPrefixColor,
                    baseColors.focusedSuffixColor, baseColors.unfocusedSuffixColor, baseColors.disabledSuffixColor,
                    baseColors.errorSuffixColor
                )
                val fullWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                var onValueChange = composer.rememberedValue()
                // The setter is created only when the slot is empty, with no key. It keeps writing
                // to the first noteState this position saw.
                if (onValueChange === empty) {
                    onValueChange = StateSetter(noteState, 5)
                    composer.updateRememberedValue(onValueChange)
                }
                TextFields.outlinedTextField(
                    noteText,
                    onValueChange as ValueAction,
                    fullWidth,
                    false,
                    null,
                    ArenaComposables.reportPlaceholder,
                    null, null,
                    null, null,
                    null, null,
                    false, 3, 2,
                    fieldShape,
                    fieldColors,
                    composer, 12583344, 905969664, 1310584
                )
                // The hint under the field is built by StringConcat.spacedString from the note
                // resource with 8f.
                TextComposables.text(
                    StringConcat.spacedString(base, 8f, composer, R.string.tips_report_note, composer),
                    null,
                    AppColors.textSecondary,
                    0L, null, null,
                    0L, null, null, 0L,
                    0, false,
                    0, 0, null,
                    (composer.consume(LocalRivalTypography.key) as Typography).bodySmall,
                    composer, 0, 0, 65530
                )
                // Closes the column node opened before the heading, which ends the whole
                // tip-report body.
                composer.end(true)
                return done
            }
            2 -> {
                // The subject string, the dismiss action and the two-argument submit action go
                // unchanged to the dialog. Skipping is left to the dialog, which receives the
                // flags from updateChangedFlags(49).
                val subject = payload as String
                val onDismiss = holder as () -> Any?
                val onSubmit = extra as (Any?, Any?) -> Any?
                ArenaComposables.reportTipDialog(subject, onDismiss, onSubmit, composer, ComposeUtils.updateChangedFlags(49))
                return done
            }
            3 -> {
                // holder must be a RewardManager here, even though it is passed to
                // tipDetailsSection as the first argument, ahead of the label.
                val entry = holder as RewardManager
                val label = payload as String
                val onClick = extra as () -> Any?
                ArenaComposables.tipDetailsSection(entry, label, onClick, composer, ComposeUtils.updateChangedFlags(1))
                return done
            }
            4 -> {
                // The manager, the start action and the value action are forwarded unchanged. No
                // skip check runs in this branch.
                val itemCallback = holder as RewardManager
                val startChallenge = payload as () -> Any?
                val onStartChallenge = extra as ValueAction
                ArenaComposables.tipActionsSection(itemCallback, startChallenge, onStartChallenge, composer,
                    ComposeUtils.updateChangedFlags(385))
                return done
            }
            5 -> {
                // The comment-report body follows the kind 1 layout, with these differences. The
                // options are Status entries. The heading uses comment.author. Rows use
                // ActionRunner code 10. The spacer after the list is 8f. Option labels are
                // bodyLarge. The field colors come from FieldColorDefaults.
                val comment = payload as RemoteComment
                val reasonState = holder as MutableState<*>
                val noteState = extra as MutableState<*>
                if (!composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return done
                }
                val i1 = ColumnPolicies.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val compositeKeyHashCode = composer.compositeKeyHash
                val compositionLocalMap = composer.currentLocalMap()
                val e2 = ComposedModifiers.materialize(composer, base)
                val f = NodeSetters.nodeFactory
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(f)
                } else {
                    composer.useNode()
                }
                ComposeUtils.updateNode(composer, i1, NodeSetters.setMeasurePolicy)
                ComposeUtils.updateNode(composer, compositionLocalMap, NodeSetters.setLocalMap)
                val setCompositeKeyHashCode = NodeSetters.setKeyHash
                val hasInserted = composer.inserting
                if (hasInserted || composer.rememberedValue() != compositeKeyHashCode) {
                    B3_2.t(compositeKeyHashCode, composer, compositeKeyHashCode, setCompositeKeyHashCode)
                }
                ComposeUtils.updateNode(composer, e2, NodeSetters.setModifier)
                TextComposables.text(
                    UiResources.formattedString(R.string.report_comment_why, arrayOf<Any?>(comment.author), composer),
                    null,
                    AppColors.textPrimary,
                    0L, null, null,
                    0L, null, null, 0L,
                    0, false,
                    0, 0, null,
                    (composer.consume(LocalRivalTypography.key) as Typography).bodyMedium,
                    composer, 0, 0, 65530
                )
                Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.f(base, 6f))
                composer.startReplaceGroup(-22950375)
                for (status in Status.entries) {
                    val fullWidthRow = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                    // The same 10f sets both the row's corner radius and the value given to the
                    // radio's modifier.
                    val f1 = 10f
                    val surface = UiResources.clip(fullWidthRow, Corners.rounded(f1))
                    val reportReason = reasonState.value == status
                    val nullableAction = SemanticRole(3)
                    // As in kind 1, the click handler is keyed on the ordinal only. Here it
                    // captures the Status entry and reasonState.
                    val fetchTournamentMeta = composer.changedInt(status.ordinal)
                    var nullableValue = composer.rememberedValue()
                    if (fetchTournamentMeta || nullableValue === empty) {
                        nullableValue = ActionRunner(10, status, reasonState)
                        composer.updateRememberedValue(nullableValue)
                    }
                    val createTournamentDraft = androidx.compose.foundation.layout.a_2.l(
                        androidx.compose.foundation.selection.b_2.b(surface, reportReason, nullableAction, nullableValue as () -> Any?),
                        0.0f, 2f, 1
                    )
                    val verticalAlignment = Alignment.CenterVertically
                    val k2 = RowPolicies.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val i2 = composer.compositeKeyHash
                    val stream = composer.currentLocalMap()
                    val j2 = ComposedModifiers.materialize(composer, createTournamentDraft)
                    val g2 = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(g2)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.updateNode(composer, k2, NodeSetters.setMeasurePolicy)
                    ComposeUtils.updateNode(composer, stream, NodeSetters.setLocalMap)
                    val rowKeyHashSetter = NodeSetters.setKeyHash
                    val rowInserting = composer.inserting
                    if (rowInserting || composer.rememberedValue() != i2) {
                        B3_2.t(i2, composer, i2, rowKeyHashSetter)
                    }
                    ComposeUtils.updateNode(composer, j2, NodeSetters.setModifier)
                    // If reasonState holds a ReportReason instead of a Status, no row is selected,
                    // because the comparison is against Status entries.
                    val isSelected = reasonState.value == status
                    val radioColors = ThemeAccess.radioColors(AppColors.accent, AppColors.textSecondary, composer)
                    RadioButtons.radioButton(isSelected, androidx.compose.foundation.layout.a_2.j(base, f1), false,
                        radioColors, composer, 432)
                    TextComposables.text(
                        UiResources.string(status.labelRes, composer),
                        null,
                        Palette.optionText,
                        0L, null, null,
                        0L, null, null, 0L,
                        0, false,
                        0, 0, null,
                        (composer.consume(LocalRivalTypography.key) as Typography).bodyLarge,
                        composer, 384, 0, 65530
                    )
                    // Ends the row opened in this iteration. It must stay paired with the
                    // startReusableNode above it.
                    composer.end(true)
                }
                // Closes the replace group around the Status loop.
                composer.end(false)
                Spacers.spacer(composer, androidx.compose.foundation.layout.d_2.f(base, 8f))
                // Like kind 1, the note must be a non-null String or the cast throws.
                val resultState = noteState.value as String
                val modifierView = Corners.rounded(12f)
                val containerColor = AppColors.fieldBackground
                val indicatorColor = Palette.indicator
                // fieldBackground fills both container slots, Palette.indicator fills two slots
                // and the accent fills one. The 0L arguments and the trailing mask are passed
                // through as given.
                val generatorState = FieldColorDefaults.colors(0L, 0L,
                    containerColor, containerColor, 0L, AppColors.accent,
                    indicatorColor, indicatorColor, 0L, 0L, 0L, composer, 2147477199)
                val fullWidth = androidx.compose.foundation.layout.d_2.d(base, 1.0f)
                var onValueChange = composer.rememberedValue()
                // The setter is created once per slot with no key, so it keeps the first noteState
                // it captured.
                if (onValueChange === empty) {
                    onValueChange = StateSetter(noteState, 10)
                    composer.updateRememberedValue(onValueChange)
                }
                // This field uses the comments placeholder and passes 4 where kind 1 passes 3. The
                // other arguments match the tip field.
                TextFields.outlinedTextField(
                    resultState,
                    onValueChange as ValueAction,
                    fullWidth,
                    false,
                    null,
                    CommentsScreenKt.commentPlaceholder,
                    null, null,
                    null, null,
                    null, null,
                    false, 4, 2,
                    modifierView,
                    generatorState,
                    composer, 12583344, 905969664, 1310584
                )
                TextComposables.text(
                    StringConcat.spacedString(base, 10f, composer, R.string.report_comment_note, composer),
                    null,
                    AppColors.textSecondary,
                    0L, null, null,
                    0L, null, null, 0L,
                    0, false,
                    0, 0, null,
                    (composer.consume(LocalRivalTypography.key) as Typography).bodySmall,
                    composer, 0, 0, 65530
                )
                // Closes the column node for the comment-report body.
                composer.end(true)
                return done
            }
            6 -> {
                // Forwards the comment, the dismiss action and the two-argument submit action to
                // the comment dialog, which handles its own skipping.
                val comment = payload as RemoteComment
                val onDismiss = holder as () -> Any?
                val onSubmit = extra as (Any?, Any?) -> Any?
                CommentsScreenKt.reportCommentDialog(comment, onDismiss, onSubmit, composer, ComposeUtils.updateChangedFlags(49))
                return done
            }
            7 -> {
                val showPlaces = holder as RewardManager
                // payload is the text state that gates the button, holder is the manager and extra
                // is a second state. This matches the positions set by the three-argument
                // constructor.
                val typo = payload as MutableState<*>
                val state = extra as MutableState<*>
                if (!composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return done
                }
                // The button is enabled only when the trimmed text has at least two characters.
                // For "  a " the trimmed length is 1, so it stays disabled. For " ok " the trimmed
                // length is 2, so it is enabled. A null value throws on the cast.
                val enabled = (typo.value as String).trim().length >= 2
                // The task is keyed only on the manager instance. A change in either MutableState
                // does not rebuild it, but the task holds the state objects themselves, so it can
                // still read their values.
                val insert = composer.changedInstance(showPlaces)
                var onClick = composer.rememberedValue()
                if (insert || onClick === empty) {
                    onClick = UiActionTask(5, showPlaces, typo, state)
                    composer.updateRememberedValue(onClick)
                }
                // The remembered task is the click action, the computed flag drives enabled, and
                // submitLabel supplies the content.
                ThemeAccess.button(
                    onClick as () -> Any?,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    CommentsScreenKt.submitLabel,
                    composer,
                    805306368,
                    506
                )
                return done
            }
            8 -> {
                // Forwards the offer and two plain actions to offerSheet. holder and extra must
                // both be no-argument functions.
                val shieldOffer = payload as ShieldOffer
                val view = holder as () -> Any?
                val callback = extra as () -> Any?
                PlusUiKt.offerSheet(shieldOffer, view, callback, composer, ComposeUtils.updateChangedFlags(1))
                return done
            }
            9 -> {
                // The manager, the game and the action are forwarded to PlayerScreen in that
                // order. holder must be a RewardManager.
                val entry = holder as RewardManager
                val game = payload as Game
                val view = extra as () -> Any?
                app.pages.PlayerScreen(entry, game, view, composer, ComposeUtils.updateChangedFlags(1))
                return done
            }
            10 -> {
                // Forwards the manager, the two-argument action and the value action to
                // exploreTab. This is the third branch, after kinds 0 and 4, that takes extra as a
                // ValueAction.
                val itemCallback = holder as RewardManager
                val startChallenge = payload as (Any?, Any?) -> Any?
                val onStartChallenge = extra as ValueAction
                GameScreensKt.exploreTab(itemCallback, startChallenge, onStartChallenge, composer,
                    ComposeUtils.updateChangedFlags(433))
                return done
            }
            else -> {
                // Any kind outside 0 to 10 lands here. payload is the UserStore, holder is the
                // text state that gates the button and extra is another state, the reverse of kind
                // 7's placement.
                val userStore = payload as UserStore
                val userStore2 = holder as MutableState<*>
                val typo = extra as MutableState<*>
                if (!composer.shouldRender(changed and 1, (changed and 3) != 2)) {
                    composer.skipToGroupEnd()
                    return done
                }
                // Applies the same two-character rule as kind 7, but reads from holder. A value of
                // " x" gives trimmed length 1, so the confirm button stays disabled.
                val enabled = (userStore2.value as String).trim().length >= 2
                // The task is keyed on the UserStore instance only. It is rebuilt when the store
                // changes or the slot is still empty.
                val insert = composer.changedInstance(userStore)
                var onClick = composer.rememberedValue()
                if (insert || onClick === empty) {
                    onClick = UiActionTask(8, userStore, userStore2, typo)
                    composer.updateRememberedValue(onClick)
                }
                // Same button call as kind 7, but labelled with confirmLabel and wired to the task
                // built with code 8.
                ThemeAccess.button(
                    onClick as () -> Any?,
                    null,
                    enabled,
                    null,
                    null,
                    null,
                    GameScreensKt.confirmLabel,
                    composer,
                    805306368,
                    506
                )
                return done
            }
        }
    }
}
