/*
 * Draws one of three composable bodies from a single object, picked by the kind that each public
 * constructor fixes: a panel column with an optional notice and an action bar, a list entry row,
 * or the Plus subscription sheet. Each constructor packs its arguments into the shared first,
 * second, third, fourth, state and extra fields, and a() casts them back by kind, so the argument
 * order in each delegating call must match the reads in a(). Event handlers inside a() are built
 * and handed to composer.h0 only when a captured value reports a change or the value read back is
 * the empty marker. The sheet reads plusActive, subscription, offerState and the restoring state
 * to pick its header text, check marks, status or offer button and restore label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.arena2

import A.m0_2
import T.a1_2
import T.b1_2
import T.c1
import actions.EntryAction
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.RectangleShape
import billing.Available
import billing.Checking
import billing.OfferState
import billing.Unavailable
import callbacks.SimpleAction
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2
import controls.ActionBar
import kotlinx.coroutines.CoroutineScope
import lobby.EntryClick
import lobby.EntryRow
import model.ActionNotice
import model.InfoNotice
import model.ListEntry
import model.Notice
import model.Subscription
import plus.PlusSheet
import plus.RestoreAction
import plus.SubscribeAction
import theme.AppColors
import viewmodel.AppViewModel

/**
 * Composable content shared by three screens, selected by [kind]:
 * 0 - the animated panel with its notice and action bar,
 * 1 - a list entry row,
 * 2 - the Plus subscription bottom sheet.
 */
class PlusScreenLambda private constructor(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val viewModel: AppViewModel,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val state: MutableState<*>,
    @JvmField val extra: Any?
) : y5.f_2<Any?, Any?, Any?, Any?> {

    /**
     * Builds kind 1. The arguments land as entry in first, title in second, scope in third,
     * context in fourth and selection in extra, while state keeps its own field. a() casts entry,
     * scope, context and selection to non-null types, so of these only title may be null by the
     * time the row is drawn.
     */
    constructor(
        entry: ListEntry?,
        title: String?,
        viewModel: AppViewModel,
        scope: CoroutineScope?,
        context: Context?,
        state: MutableState<*>,
        selection: MutableState<*>?
    ) : this(1, entry, title, viewModel, scope, context, state, selection)

    /**
     * Builds kind 0. The field order differs from the parameter order: notice goes to first,
     * onControl to second, onNoticeAction to third, visibleState to fourth and toggleState to
     * extra. a() casts every one of these except notice to a non-null type, so only notice may be
     * null when the panel is drawn.
     */
    constructor(
        state: MutableState<*>,
        toggleState: MutableState<*>?,
        notice: Notice?,
        viewModel: AppViewModel,
        onControl: y5.c_2<*, *>?,
        visibleState: State<*>?,
        onNoticeAction: y5.c_2<*, *>?
    ) : this(0, notice, onControl, viewModel, onNoticeAction, visibleState, state, toggleState)

    /**
     * Builds kind 2. subscription goes to first, offerState to second, scope to third, plusActive
     * to fourth, restoring to state and context to extra. a() casts all of them to non-null types;
     * only the value held inside subscription may be null.
     */
    constructor(
        context: Context?,
        viewModel: AppViewModel,
        plusActive: MutableState<*>?,
        subscription: MutableState<*>?,
        offerState: MutableState<*>?,
        scope: CoroutineScope?,
        restoring: MutableState<*>
    ) : this(2, subscription, offerState, viewModel, scope, plusActive, restoring, context)

    /**
     * Draws the body chosen by kind on the composer passed as composerValue and returns Unit on
     * every path except the throw for an unknown offer. Kinds 1 and 2 also cast changedValue to
     * Int; kind 0 never reads it. Any kind other than 0 and 1 takes the sheet branch, and the
     * private constructor is only reached with 0, 1 or 2.
     */
    override fun a(receiver: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val modifier = j0.m_2.b
        val unit = Unit
        // empty is compared by identity (===) with each value read back from composer.L(). A match
        // has the same effect as a change flag: a new handler is built and passed to composer.h0.
        // Otherwise the value that was read back is used as it is.
        val empty = X.k_2.a
        when (kind) {
            0 -> {
                val toggleState = extra as MutableState<*>
                var notice = first as Notice?
                val onControl = second as y5.c_2<*, *>
                val visibleState = fourth as State<*>
                val onNoticeAction = third as y5.c_2<*, *>
                val composer = composerValue as X.o_2
                // kind 0 has no skip check on changed flags, so this column and everything inside
                // it run on every call.
                val columnPolicy = A.w_2.a(Arrangement.Top, j0.c_2.y, composer, 48)
                // keyHash is read before a0() and compared with composer.L() after it. B3_2.t runs
                // only when composer.O is true or the two values differ. The same sequence repeats
                // for every layout in this method: read the policy, hash, locals and node
                // modifier, call a0(), pick l or k0, then pass the policy, locals and modifier to
                // X.b_2.y with I0.j.f, I0.j.e and I0.j.d.
                val keyHash = composer.P
                val locals = composer.m()
                val nodeModifier = j0.a_2.c(composer, modifier)
                val nodeFactory = I0.j.b
                // Every a0() in this method is matched by a later p(true) in nested order. This
                // one is closed by the p(true) just before the return of kind 0.
                composer.a0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                X.b_2.y(composer, columnPolicy, I0.j.f)
                X.b_2.y(composer, locals, I0.j.e)
                val setHash = I0.j.g
                if (composer.O || composer.L() != keyHash) {
                    B3_2.t(keyHash, composer, keyHash, setHash)
                }
                X.b_2.y(composer, nodeModifier, I0.j.d)
                // For kind 0, state must hold a PanelState, because the cast here fails on any
                // other value.
                val panelState = state.value as PanelState
                val visible = visibleState.value as Boolean
                // onChange is rebuilt only when composer.g(state) reports a change or the
                // read-back value is empty. The toggle handler below follows the same rule, keyed
                // on toggleState alone. Both are built with the argument 4.
                val stateChanged = composer.g(state)
                var onChange = composer.L()
                if (stateChanged || onChange === empty) {
                    onChange = PanelChange(state, 4)
                    composer.h0(onChange)
                }
                val toggleChanged = composer.g(toggleState)
                var onToggle = composer.L()
                if (toggleChanged || onToggle === empty) {
                    onToggle = ToggleAction(toggleState, 4)
                    composer.h0(onToggle)
                }
                // The notice is only shown while the panel is visible
                if (!(visibleState.value as Boolean)) {
                    notice = null
                }
                // content stays null when the notice was cleared or is neither subclass. Example:
                // visibleState false with an ActionNotice clears notice above, so the last branch
                // runs and ExpandablePanel gets null content.
                val content: f0.d_2?
                if (notice is ActionNotice) {
                    // Each X(key) in these three branches is paired with p(false) on the same
                    // path, including the branch that builds no content. Keeping the pairs
                    // balanced matters whenever a branch is added or removed.
                    composer.X(-547818540)
                    content = f0.i_2.d(1283073995, NoticeContent(0, notice, viewModel, onNoticeAction), composer)
                    composer.p(false)
                } else if (notice is InfoNotice) {
                    composer.X(-547553986)
                    content = f0.i_2.d(2102887924, NoticeSlot(2, notice, onNoticeAction), composer)
                    composer.p(false)
                } else {
                    composer.X(-547357385)
                    composer.p(false)
                    content = null
                }
                // The panel gets the visible flag read once at the top, and the content built from
                // the possibly cleared notice.
                ExpandablePanel.show(panelState, visible, onChange as y5.c_2<*, *>, onToggle as y5.a_2<*>, content, composer, 0)
                // The action bar is drawn after the panel inside the same column and receives
                // onControl unchanged. It is always shown, whatever the notice or visibility.
                ActionBar.show(
                    viewModel, onControl,
                    androidx.compose.foundation.layout.a_2.h(
                        androidx.compose.foundation.layout.a_2.l(modifier, 16f, 0.0f, 2), -8f
                    ), composer, 384
                )
                composer.p(true)
                return unit
            }
            1 -> {
                val entry = first as ListEntry
                val title = second as String?
                val scope = third as CoroutineScope
                val context = fourth as Context
                val selection = extra as MutableState<*>
                val composer = composerValue as X.o_2
                val changedFlags = changedValue as Int
                // The body runs only when composer.O returns true for these arguments; otherwise
                // composer.R() is called instead. Example: changedFlags 16 gives 0 and false (16
                // and 0x11 is 16), while 17 gives 1 and true (17 and 0x11 is 17).
                if (composer.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    // Boolean or does not short-circuit, so all four checks run on every pass, not
                    // just up to the first true one. EntryClick is rebuilt when viewModel, scope
                    // or context reports a change through composer.i, or when entry does through
                    // composer.g.
                    val changed = composer.i(viewModel) or composer.i(scope) or composer.i(context) or composer.g(entry)
                    var onClick = composer.L()
                    if (changed || onClick === empty) {
                        val click = EntryClick(viewModel, scope, context, entry, state)
                        composer.h0(click)
                        onClick = click
                    }
                    val entryChanged = composer.g(entry)
                    var onSelect = composer.L()
                    if (entryChanged || onSelect === empty) {
                        // The select handler is keyed on entry alone and built with the argument 7
                        // plus the selection state.
                        onSelect = EntryAction(7, entry, selection)
                        composer.h0(onSelect)
                    }
                    EntryRow.show(entry, title, onClick as y5.a_2<*>, onSelect as y5.a_2<*>, composer, 0)
                } else {
                    // Taken when the flag check fails. None of the row code runs in this pass.
                    composer.R()
                }
                return unit
            }
            else -> {
                val shape = RectangleShape
                val context = extra as Context
                val plusActive = fourth as State<*>
                val subscription = first as State<*>
                val offerState = second as State<*>
                val scope = third as CoroutineScope
                val composer = composerValue as X.o_2
                val changedFlags = changedValue as Int
                val columnAlignment = j0.c_2.x
                val rowAlignment = j0.c_2.v
                // The same changed-flags gate as the entry row. When it fails, only composer.R()
                // runs.
                if (composer.O(changedFlags and 1, (changedFlags and 0x11) != 16)) {
                    val scrolling = A.b_2.m(
                        g6.b_2.J(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), g6.b_2.E(composer))
                    )
                    // horizontalPadding is reused for the spacer after the header card, so
                    // changing it changes both places.
                    val horizontalPadding = 16f
                    val padded = androidx.compose.foundation.layout.a_2.l(scrolling, horizontalPadding, 0.0f, 2)
                    // gap is reused as the corner size of each benefit icon box and as the spacer
                    // before the footer, as well as here.
                    val gap = 12f
                    val sheetModifier = androidx.compose.foundation.layout.a_2.n(padded, 0.0f, 0.0f, 0.0f, gap, 7)
                    val topArrangement = Arrangement.Top
                    val sheetPolicy = A.w_2.a(topArrangement, columnAlignment, composer, 0)
                    val sheetHash = composer.P
                    val sheetLocals = composer.m()
                    val sheetNodeModifier = j0.a_2.c(composer, sheetModifier)
                    val nodeFactory = I0.j.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = I0.j.f
                    X.b_2.y(composer, sheetPolicy, setPolicy)
                    val setLocals = I0.j.e
                    X.b_2.y(composer, sheetLocals, setLocals)
                    val setHash = I0.j.g
                    if (composer.O || composer.L() != sheetHash) {
                        B3_2.t(sheetHash, composer, sheetHash, setHash)
                    }
                    val setModifier = I0.j.d
                    X.b_2.y(composer, sheetNodeModifier, setModifier)

                    // Header card
                    val cardModifier = androidx.compose.foundation.a_2.a(
                        d3.a_2.p(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), I.e_2.b(24f)),
                        AppColors.backgroundBrush()
                    )
                    // cardPadding is also the size given to the check icon in each benefit row.
                    val cardPadding = 20f
                    val cardInner = androidx.compose.foundation.layout.a_2.j(cardModifier, cardPadding)
                    val cardPolicy = A.w_2.a(topArrangement, columnAlignment, composer, 0)
                    val cardHash = composer.P
                    val cardLocals = composer.m()
                    val cardNodeModifier = j0.a_2.c(composer, cardInner)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, cardPolicy, setPolicy)
                    X.b_2.y(composer, cardLocals, setLocals)
                    if (composer.O || composer.L() != cardHash) {
                        B3_2.t(cardHash, composer, cardHash, setHash)
                    }
                    X.b_2.y(composer, cardNodeModifier, setModifier)
                    // The header row holds the title and, only for Plus members, the active label.
                    // It is closed by the p(true) right after the label branch.
                    val headerPolicy = m0_2.a(Arrangement.Start, rowAlignment, composer, 48)
                    val headerHash = composer.P
                    val headerLocals = composer.m()
                    val headerNodeModifier = j0.a_2.c(composer, modifier)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, headerPolicy, setPolicy)
                    X.b_2.y(composer, headerLocals, setLocals)
                    if (composer.O || composer.L() != headerHash) {
                        B3_2.t(headerHash, composer, headerHash, setHash)
                    }
                    X.b_2.y(composer, headerNodeModifier, setModifier)
                    val typographyLocal = c1.a
                    PlusSheet.title(null, (composer.k(typographyLocal) as b1_2).g, composer, 0)
                    // When plusActive is false, the else branch still opens a group with X(key),
                    // so the p(false) after the branch is matched on both paths.
                    if (plusActive.value as Boolean) {
                        composer.X(-409406758)
                        val activeLabel = A0.a_2.z(modifier, 8f, composer, R.string.plus_active, composer)
                        val labelColor = AppColors.onAccent
                        val labelStyle = (composer.k(typographyLocal) as b1_2).o
                        val bold = X0.r_2.s
                        a1_2.b(
                            activeLabel,
                            androidx.compose.foundation.layout.a_2.k(
                                androidx.compose.foundation.a_2.b(
                                    d3.a_2.p(modifier, I.e_2.b(6f)), AppColors.accent, shape
                                ), 7f, 2f
                            ),
                            labelColor, 0L, bold, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, labelStyle, composer, 196608, 0, 65496
                        )
                    } else {
                        composer.X(-428825375)
                    }
                    composer.p(false)
                    composer.p(true)
                    A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 10f))
                    // The headline and the line below it both switch on plusActive. A member sees
                    // plus_all_set then plus_thanks, and anyone else sees plus_headline then
                    // plus_support. The second line is drawn with white at a factor of 0.85.
                    val headline = d3.a_2.M(
                        if (plusActive.value as Boolean) R.string.plus_all_set else R.string.plus_headline,
                        composer
                    )
                    val white = q0.p_2.c
                    a1_2.b(
                        headline, null, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(typographyLocal) as b1_2).c, composer, 384, 0, 65530
                    )
                    A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 6f))
                    a1_2.b(
                        d3.a_2.M(
                            if (plusActive.value as Boolean) R.string.plus_thanks else R.string.plus_support,
                            composer
                        ), null, q0.p_2.b(0.85f, white), 0L, null, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, (composer.k(typographyLocal) as b1_2).k, composer, 384, 0, 65530
                    )
                    // This closes the header card column. The spacer that follows uses
                    // horizontalPadding.
                    composer.p(true)
                    A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, horizontalPadding))

                    // Benefit rows
                    composer.X(698632628)
                    // Each benefit opens three nested layouts: the row, the icon box inside it,
                    // and the text column after a spacer. The box and the column each close with
                    // p(true), and the row closes last, after the check mark branch.
                    for (benefit in PlusSheet.benefits) {
                        val rowModifier = androidx.compose.foundation.layout.a_2.l(
                            androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 7f, 1
                        )
                        val rowPolicy = m0_2.a(Arrangement.Start, rowAlignment, composer, 48)
                        val rowHash = composer.P
                        val rowLocals = composer.m()
                        val rowNodeModifier = j0.a_2.c(composer, rowModifier)
                        val itemFactory = I0.j.b
                        composer.a0()
                        if (composer.O) {
                            composer.l(itemFactory)
                        } else {
                            composer.k0()
                        }
                        val itemSetPolicy = I0.j.f
                        X.b_2.y(composer, rowPolicy, itemSetPolicy)
                        val itemSetLocals = I0.j.e
                        X.b_2.y(composer, rowLocals, itemSetLocals)
                        val itemSetHash = I0.j.g
                        if (composer.O || composer.L() != rowHash) {
                            B3_2.t(rowHash, composer, rowHash, itemSetHash)
                        }
                        val itemSetModifier = I0.j.d
                        X.b_2.y(composer, rowNodeModifier, itemSetModifier)
                        val iconBoxModifier = androidx.compose.foundation.a_2.b(
                            d3.a_2.p(androidx.compose.foundation.layout.d_2.l(modifier, 40f), I.e_2.b(gap)),
                            AppColors.accentContainer, shape
                        )
                        val boxPolicy = A.p_2.d(j0.c_2.p, false)
                        val boxHash = composer.P
                        val boxLocals = composer.m()
                        val boxNodeModifier = j0.a_2.c(composer, iconBoxModifier)
                        composer.a0()
                        if (composer.O) {
                            composer.l(itemFactory)
                        } else {
                            composer.k0()
                        }
                        X.b_2.y(composer, boxPolicy, itemSetPolicy)
                        X.b_2.y(composer, boxLocals, itemSetLocals)
                        if (composer.O || composer.L() != boxHash) {
                            B3_2.t(boxHash, composer, boxHash, itemSetHash)
                        }
                        X.b_2.y(composer, boxNodeModifier, itemSetModifier)
                        val benefitIcon = benefit.icon
                        val iconTint = AppColors.accent
                        T.L_2.b(benefitIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 22f), iconTint, composer, 432, 0)
                        composer.p(true)
                        A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, 14f))
                        if (!(1.0f > 0.0)) {
                            B.a_2.a("invalid weight; must be greater than zero")
                        }
                        // The text column gets LayoutWeightElement(1.0f, true) as its modifier and
                        // is the only weighted child in the row. The check icon therefore follows
                        // it at the row's end.
                        val element = LayoutWeightElement(1.0f, true)
                        val textPolicy = A.w_2.a(Arrangement.Top, columnAlignment, composer, 0)
                        val textHash = composer.P
                        val textLocals = composer.m()
                        val textNodeModifier = j0.a_2.c(composer, element)
                        composer.a0()
                        if (composer.O) {
                            composer.l(itemFactory)
                        } else {
                            composer.k0()
                        }
                        X.b_2.y(composer, textPolicy, itemSetPolicy)
                        X.b_2.y(composer, textLocals, itemSetLocals)
                        if (composer.O || composer.L() != textHash) {
                            B3_2.t(textHash, composer, textHash, itemSetHash)
                        }
                        X.b_2.y(composer, textNodeModifier, itemSetModifier)
                        // The benefit's title and body are resource ids passed to d3.a_2.M. The
                        // title is drawn in q0.p_2.c and the body in AppColors.textSecondary, with
                        // different typography entries.
                        val benefitTitle = d3.a_2.M(benefit.title, composer)
                        val titleColor = q0.p_2.c
                        val itemTypography = c1.a
                        a1_2.b(
                            benefitTitle, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            (composer.k(itemTypography) as b1_2).i, composer, 384, 0, 65530
                        )
                        a1_2.b(
                            d3.a_2.M(benefit.body, composer), null, AppColors.textSecondary, 0L, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, (composer.k(itemTypography) as b1_2).l, composer,
                            0, 0, 65530
                        )
                        composer.p(true)
                        // The check mark is drawn only for Plus members. The else branch opens an
                        // empty group so that the p(false) below stays matched.
                        if (plusActive.value as Boolean) {
                            composer.X(-602188624)
                            // Filled.CheckCircle icon, built once and cached
                            var checkIcon = a.a_2.a_3
                            // The vector is kept in the static a.a_2.a_3, so after the first build
                            // every later row and every later call skips this block.
                            if (checkIcon == null) {
                                val iconBuilder = w0.e_2(
                                    "Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
                                    false, 96
                                )
                                val fillType = w0.G_2.a
                                val fill = q0.I_2(q0.p_2.b)
                                val path = c3.h_2()
                                path.h(12.0f, 2.0f)
                                path.b(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                                path.j(4.48f, 10.0f, 10.0f, 10.0f)
                                path.j(10.0f, -4.48f, 10.0f, -10.0f)
                                path.i(17.52f, 2.0f, 12.0f, 2.0f)
                                path.a()
                                path.h(10.0f, 17.0f)
                                path.g(-5.0f, -5.0f)
                                path.g(1.41f, -1.41f)
                                path.f(10.0f, 14.17f)
                                path.g(7.59f, -7.59f)
                                path.f(19.0f, 8.0f)
                                path.g(-9.0f, 9.0f)
                                path.a()
                                w0.e_2.a(iconBuilder, path.a, 0, fill)
                                checkIcon = iconBuilder.b()
                                a.a_2.a_3 = checkIcon
                            }
                            val includedLabel = d3.a_2.M(R.string.included, composer)
                            val checkTint = AppColors.success
                            // The icon's content description is the included label, and its size
                            // is cardPadding, tinted AppColors.success.
                            T.L_2.b(checkIcon, includedLabel, androidx.compose.foundation.layout.d_2.l(modifier, cardPadding), checkTint, composer, 384, 0)
                        } else {
                            composer.X(-623635881)
                        }
                        composer.p(false)
                        composer.p(true)
                    }
                    composer.p(false)
                    A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 18f))

                    // Subscription status or purchase offer
                    val active = plusActive.value as Boolean
                    // A three-way choice. Active with a stored subscription shows the status text.
                    // Active with a null subscription shows the manage button. Inactive shows the
                    // offer state. Example: plusActive true and subscription.value null leads to
                    // the manage button.
                    if (active && (subscription.value as Subscription?) != null) {
                        composer.X(184047230)
                        val current = subscription.value as Subscription?
                        val statusText = PlusSheet.statusText(current!!, composer)
                        val statusColor = AppColors.textSecondary
                        val statusStyle = (composer.k(c1.a) as b1_2).k
                        a1_2.b(
                            statusText,
                            androidx.compose.foundation.layout.a_2.l(
                                androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), 0.0f, 8f, 1
                            ), statusColor, 0L, null, null, 0L, null, e1.k_2(3), 0L, 0, false, 0, 0,
                            null, statusStyle, composer, 48, 0, 65016
                        )
                        composer.p(false)
                    } else if (plusActive.value as Boolean) {
                        composer.X(184383487)
                        val manageLabel = d3.a_2.M(R.string.manage_subscription, composer)
                        val contextChanged = composer.i(context)
                        var onManage = composer.L()
                        if (contextChanged || onManage === empty) {
                            // LinkAction receives 1 here, and 2 and 3 for the terms and privacy
                            // links below. All three are keyed on context alone.
                            onManage = LinkAction(context, 1)
                            composer.h0(onManage)
                        }
                        PlusSheet.button(manageLabel, true, false, onManage as y5.a_2<*>, composer, 48, 4)
                        composer.p(false)
                    } else {
                        composer.X(184622962)
                        val offer = offerState.value as OfferState?
                        if (offer == Checking) {
                            composer.X(698692302)
                            val checkingLabel = d3.a_2.M(R.string.checking_google_play, composer)
                            var onCheckingClick = composer.L()
                            // Both the checking and the coming soon buttons use SimpleAction(19),
                            // keyed on nothing. Each is built only when its slot reads back as
                            // empty.
                            if (onCheckingClick === empty) {
                                onCheckingClick = SimpleAction(19)
                                composer.h0(onCheckingClick)
                            }
                            PlusSheet.button(checkingLabel, false, true, onCheckingClick as y5.a_2<*>, composer, 3504, 0)
                            composer.p(false)
                        } else if (offer == Unavailable) {
                            composer.X(184786983)
                            val comingSoonLabel = d3.a_2.M(R.string.plus_coming_soon, composer)
                            var onComingSoonClick = composer.L()
                            if (onComingSoonClick === empty) {
                                onComingSoonClick = SimpleAction(19)
                                composer.h0(onComingSoonClick)
                            }
                            // Unlike the checking button, this one passes false for both flags,
                            // and it is followed by the coming soon body text.
                            PlusSheet.button(comingSoonLabel, false, false, onComingSoonClick as y5.a_2<*>, composer, 3120, 4)
                            val comingSoonBody = A0.a_2.e(modifier, 8f, composer, R.string.plus_coming_soon_body, composer)
                            val bodyColor = AppColors.textMuted
                            val bodyStyle = (composer.k(c1.a) as b1_2).l
                            a1_2.b(
                                comingSoonBody, androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), bodyColor, 0L,
                                null, null, 0L, null, e1.k_2(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65016
                            )
                            composer.p(false)
                        } else {
                            // The empty group is opened and closed before the throw, so the X and
                            // p pairs are balanced up to the point where F4.q_2(0, 0) is thrown.
                            if (offer !is Available) {
                                composer.X(698692240)
                                composer.p(false)
                                throw F4.q_2(0, 0)
                            }
                            composer.X(185414268)
                            val price = offer.price
                            val trialDays = offer.trialDays
                            val buttonLabel: String
                            // trialDays picks the label. Example: trialDays 7 gives plus_try_free
                            // with arrayOf(7), and a null trialDays gives plus_subscribe_price
                            // with arrayOf(price). The X(key) in each branch is closed by the
                            // single p(false) after the choice.
                            if (trialDays != null) {
                                composer.X(698719450)
                                buttonLabel = d3.a_2.N(R.string.plus_try_free, arrayOf<Any?>(trialDays), composer)
                            } else {
                                composer.X(698721277)
                                buttonLabel = d3.a_2.N(R.string.plus_subscribe_price, arrayOf<Any?>(price), composer)
                            }
                            composer.p(false)
                            // The subscribe handler is rebuilt when context or viewModel reports a
                            // change, and is built with the argument 0.
                            val subscribeChanged = composer.i(context) or composer.i(viewModel)
                            var onSubscribe = composer.L()
                            if (subscribeChanged || onSubscribe === empty) {
                                onSubscribe = SubscribeAction(context, viewModel, 0)
                                composer.h0(onSubscribe)
                            }
                            PlusSheet.button(buttonLabel, true, false, onSubscribe as y5.a_2<*>, composer, 48, 4)
                            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 8f))
                            val thenPrice: String
                            // With a trial, thenPrice is plus_then_price formatted with the price
                            // and followed by a space. Without one, it carries no text, and only
                            // the renews wording is passed to B3_2.o.
                            if (trialDays != null) {
                                composer.X(698742686)
                                thenPrice = d3.a_2.N(R.string.plus_then_price, arrayOf<Any?>(price), composer) + " "
                                composer.p(false)
                            } else {
                                composer.X(186245655)
                                composer.p(false)
                                thenPrice = ""
                            }
                            val renewal = B3_2.o(thenPrice, d3.a_2.M(R.string.plus_renews, composer))
                            val renewalColor = AppColors.textMuted
                            val renewalStyle = (composer.k(c1.a) as b1_2).l
                            a1_2.b(
                                renewal, androidx.compose.foundation.layout.d_2.d(modifier, 1.0f), renewalColor, 0L, null,
                                null, 0L, null, e1.k_2(3), 0L, 0, false, 0, 0, null, renewalStyle, composer, 48, 0, 65016
                            )
                            composer.p(false)
                        }
                        // This closes the group opened for the inactive branch, after whichever of
                        // the three offer branches ran.
                        composer.p(false)
                    }

                    // Footer links
                    A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, gap))
                    val footerModifier = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
                    // The footer row holds three links, with a middle dot drawn between each
                    // neighbouring pair.
                    val footerPolicy = m0_2.a(A.i_2.d, rowAlignment, composer, 54)
                    val footerHash = composer.P
                    val footerLocals = composer.m()
                    val footerNodeModifier = j0.a_2.c(composer, footerModifier)
                    val footerFactory = I0.j.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(footerFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, footerPolicy, I0.j.f)
                    X.b_2.y(composer, footerLocals, I0.j.e)
                    val footerSetHash = I0.j.g
                    if (composer.O || composer.L() != footerHash) {
                        B3_2.t(footerHash, composer, footerHash, footerSetHash)
                    }
                    X.b_2.y(composer, footerNodeModifier, I0.j.d)
                    // restoring is the state field itself. Its value picks between the restoring
                    // and restore_purchases labels, and the same state object is handed to
                    // RestoreAction. The handler is keyed on scope, context and viewModel.
                    val restoring = state
                    val restoreLabel = d3.a_2.M(
                        if (restoring.value as Boolean) R.string.restoring else R.string.restore_purchases,
                        composer
                    )
                    val restoreChanged = composer.i(scope) or composer.i(context) or composer.i(viewModel)
                    var onRestore = composer.L()
                    if (restoreChanged || onRestore === empty) {
                        onRestore = RestoreAction(scope, restoring, context, viewModel, 0)
                        composer.h0(onRestore)
                    }
                    PlusSheet.link(restoreLabel, onRestore as y5.a_2<*>, composer, 0)
                    val dotColor = AppColors.textMuted
                    // Each separator is the literal middle dot, drawn in AppColors.textMuted with
                    // no typography style passed.
                    a1_2.b(
                        "\u00b7", null, dotColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 131066
                    )
                    val termsLabel = d3.a_2.M(R.string.terms, composer)
                    val termsChanged = composer.i(context)
                    var onTerms = composer.L()
                    if (termsChanged || onTerms === empty) {
                        onTerms = LinkAction(context, 2)
                        composer.h0(onTerms)
                    }
                    PlusSheet.link(termsLabel, onTerms as y5.a_2<*>, composer, 0)
                    a1_2.b(
                        "\u00b7", null, dotColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        6, 0, 131066
                    )
                    val privacyLabel = d3.a_2.M(R.string.privacy, composer)
                    val privacyChanged = composer.i(context)
                    var onPrivacy = composer.L()
                    if (privacyChanged || onPrivacy === empty) {
                        onPrivacy = LinkAction(context, 3)
                        composer.h0(onPrivacy)
                    }
                    PlusSheet.link(privacyLabel, onPrivacy as y5.a_2<*>, composer, 0)
                    // The first p(true) closes the footer row and the second closes the outer
                    // sheet column opened at the top of this branch.
                    composer.p(true)
                    composer.p(true)
                } else {
                    // Taken when the flag check fails. None of the sheet code runs in this pass.
                    composer.R()
                }
                return unit
            }
        }
    }
}
