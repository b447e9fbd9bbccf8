/*
 * Draws the body of a modal bottom sheet in one of two kinds, chosen by the constructor used. Kind
 * 0 lays out a column with a title, a body text and a spacer, followed either by an empty
 * placeholder with an icon and two texts or by a list built from BlockedUsersListContent. Kind 1
 * derives an enabled flag from a nullable String state and a visibility flag, passes it with a
 * DismissAction to app.analytics.D_2.b, and hands TournamentSheetContent to
 * androidx.compose.animation.a_2.a together with that String.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.comments

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.dialogs.DismissAction
import app.events.RewardManager
import app.lists.BlockedUsersListContent
import app.theme.AppColors
import app.tournament.ui2.TournamentSheetContent
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2
import kotlinx.coroutines.CoroutineScope

// Content of two modal bottom sheets: kind 0 lists the blocked users, kind 1 shows the tournaments sheet.
class ModalSheetContent : y5.f_2<ColumnScope, X.o_2, Int, Unit> {

    /**
     * 0 comes from the blocked-users constructor and 1 from the tournaments one. a() treats any
     * value other than 0 as kind 1.
     */
    val kind: Int

    /**
     * Holds the CoroutineScope for kind 0 and the visibility state for kind 1; a() casts it by kind.
     */
    val scope: Any?

    val repository: RewardManager

    /**
     * In kind 0 this is the blocked-users list, which a() checks for emptiness and passes to
     * BlockedUsersListContent. In kind 1 it is the items state passed to TournamentSheetContent.
     */
    val blockedUsers: State<*>

    /**
     * Kind 0 stores the Context here and kind 1 stores the onAction callback. a() casts it by
     * kind, so each constructor must keep its own type in this field.
     */
    val context: Any?

    val tournamentsState: MutableState<*>

    /**
     * Kind 0 keeps items in tournamentsState, which BlockedUsersListContent receives as its last
     * argument.
     */
    constructor(
        blockedUsers: MutableState<*>,
        scope: CoroutineScope,
        repository: RewardManager,
        context: Context,
        items: MutableState<*>
    ) {
        kind = 0
        this.blockedUsers = blockedUsers
        this.scope = scope
        this.repository = repository
        this.context = context
        this.tournamentsState = items
    }

    /**
     * Kind 1 stores visible in scope, onAction in context and items in blockedUsers. These are the
     * slots a() reads back for this kind.
     */
    constructor(
        tournamentsState: MutableState<*>,
        visible: MutableState<*>,
        repository: RewardManager,
        onAction: y5.c_2<*, *>,
        items: MutableState<*>
    ) {
        kind = 1
        this.tournamentsState = tournamentsState
        this.scope = visible
        this.repository = repository
        this.context = onAction
        this.blockedUsers = items
    }

    override fun a(sheet: ColumnScope, composer: X.o_2, flags: Int) {
        if (kind == 0) {
            val scope = this.scope as CoroutineScope
            val context = this.context as Context
            // The content is built only when composer.O returns true for these flag bits;
            // otherwise composer.R() is called instead, and the same holds in kind 1.
            if (composer.O(flags and 1, (flags and 0x11) != 16)) {
                val modifier = j0.m_2.b
                val sheetModifier = A.b_2.m(
                    androidx.compose.foundation.layout.d_2.b(
                        androidx.compose.foundation.layout.d_2.d(modifier, 1.0f),
                        0.6f
                    )
                )
                val topArrangement = Arrangement.Top
                val columnPolicy = A.w_2.a(topArrangement, j0.c_2.x, composer, 0)
                val columnKey = composer.P
                val columnLocals = composer.m()
                val columnModifier = j0.a_2.c(composer, sheetModifier)
                val nodeFactory = I0.j.b
                // Every layout node in this file is set up in the same order. It calls
                // composer.a0(), then l(nodeFactory) when composer.O is true or k0() otherwise. It
                // then sets the measure policy and locals, sets the composite key only when
                // composer.O is true or composer.L() differs from the key, and sets the modifier
                // last.
                composer.a0()
                if (composer.O) {
                    composer.l(nodeFactory)
                } else {
                    composer.k0()
                }
                val setMeasurePolicy = I0.j.f
                X.b_2.y(composer, columnPolicy, setMeasurePolicy)
                val setLocals = I0.j.e
                X.b_2.y(composer, columnLocals, setLocals)
                val setCompositeKey = I0.j.g
                if (composer.O || composer.L() != columnKey) {
                    B3_2.t(columnKey, composer, columnKey, setCompositeKey)
                }
                val setModifier = I0.j.d
                X.b_2.y(composer, columnModifier, setModifier)
                val title = d3.a_2.M(R.string.blocked_users, composer)
                val titleColor = q0.p_2.c
                val typographyLocal = T.c1.a
                val titleStyle = (composer.k(typographyLocal) as T.b1_2).f
                // The 20f value is used for both the title and the body text.
                val horizontalPadding = 20f
                T.a1_2.b(
                    title, androidx.compose.foundation.layout.a_2.l(modifier, horizontalPadding, 0.0f, 2), titleColor,
                    0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 432, 0, 65528
                )
                val body = d3.a_2.M(R.string.blocked_users_body, composer)
                val bodyColor = AppColors.TextSecondary
                val bodyStyle = (composer.k(typographyLocal) as T.b1_2).k
                T.a1_2.b(
                    body, androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, 4f), bodyColor, 0L,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 48, 0, 65528
                )
                // The 8f value is used both for the spacer below the body and for the value passed
                // with the empty-state title.
                val spacing = 8f
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, spacing))
                val users = blockedUsers
                // The branch depends only on whether the blocked list is empty. The two branches
                // pass different keys to composer.X, and each ends with composer.p(false).
                if ((users.value as List<*>).isEmpty()) {
                    composer.X(-2080119320)
                    if (!(1.0f > 0.0)) {
                        B.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Built the same way as listModifier in the other branch:
                    // LayoutWeightElement(1.0f, true), then d_2.d with 1.0f.
                    val fillModifier = androidx.compose.foundation.layout.d_2.d(LayoutWeightElement(1.0f, true), 1.0f)
                    val boxPolicy = A.p_2.d(j0.c_2.p, false)
                    val boxKey = composer.P
                    val boxLocals = composer.m()
                    val boxModifier = j0.a_2.c(composer, fillModifier)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    // Same setup as the outer column, here with boxPolicy built from j0.c_2.p; the
                    // inner column that follows uses j0.c_2.y.
                    X.b_2.y(composer, boxPolicy, setMeasurePolicy)
                    X.b_2.y(composer, boxLocals, setLocals)
                    if (composer.O || composer.L() != boxKey) {
                        B3_2.t(boxKey, composer, boxKey, setCompositeKey)
                    }
                    X.b_2.y(composer, boxModifier, setModifier)
                    val emptyColumnPolicy = A.w_2.a(topArrangement, j0.c_2.y, composer, 48)
                    val emptyColumnKey = composer.P
                    val emptyColumnLocals = composer.m()
                    val emptyColumnModifier = j0.a_2.c(composer, modifier)
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, emptyColumnPolicy, setMeasurePolicy)
                    X.b_2.y(composer, emptyColumnLocals, setLocals)
                    if (composer.O || composer.L() != emptyColumnKey) {
                        B3_2.t(emptyColumnKey, composer, emptyColumnKey, setCompositeKey)
                    }
                    X.b_2.y(composer, emptyColumnModifier, setModifier)
                    val icon = Icons.Filled.Block
                    val iconTint = AppColors.IconSecondary
                    T.L_2.b(icon, null, androidx.compose.foundation.layout.d_2.l(modifier, 36f), iconTint, composer, 432, 0)
                    T.a1_2.b(
                        A0.a_2.e(modifier, spacing, composer, R.string.blocked_none, composer), null, titleColor, 0L,
                        X0.r_2.r, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034
                    )
                    T.a1_2.b(
                        d3.a_2.M(R.string.blocked_none_hint, composer), null, bodyColor, h4.a_2.u(13), null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058
                    )
                    // The two composer.p(true) calls match the two composer.a0() calls in this
                    // branch, and composer.p(false) follows composer.X(-2080119320).
                    composer.p(true)
                    composer.p(true)
                    composer.p(false)
                } else {
                    composer.X(-2079446837)
                    if (!(1.0f > 0.0)) {
                        B.a_2.a("invalid weight; must be greater than zero")
                    }
                    val listModifier = androidx.compose.foundation.layout.d_2.d(LayoutWeightElement(1.0f, true), 1.0f)
                    // listContent is rebuilt when users, scope, repository or context changed, or
                    // when composer.L() gave the sentinel. tournamentsState is not part of this
                    // check, so a change to it alone does not cause a rebuild.
                    val scopeChanged = composer.g(users) or composer.i(scope)
                    val repository = this.repository
                    val changed = scopeChanged or composer.i(repository) or composer.i(context)
                    var listContent = composer.L()
                    if (changed || listContent === X.k_2.a) {
                        listContent = BlockedUsersListContent(users, scope, repository, context, tournamentsState)
                        composer.h0(listContent)
                    }
                    T2.g.b(
                        listModifier, null, null, null, null, null, false, null, listContent as y5.c_2<*, *>,
                        composer, 0, 510
                    )
                    composer.p(false)
                }
                // Matches the composer.a0() call for the outer column.
                composer.p(true)
            } else {
                composer.R()
            }
            return
        }

        val visible = this.scope as MutableState<*>
        val onAction = this.context as y5.c_2<*, *>
        var enabled = true
        if (composer.O(flags and 1, (flags and 0x11) != 16)) {
            val state = tournamentsState
            // enabled is false when the String is null or visible is false. For example, a
            // non-null String with visible set to true leaves it true.
            if (state.value as String? == null || !(visible.value as Boolean)) {
                enabled = false
            }
            // DismissAction(state, visible, 1) is rebuilt only when state or visible changed, or
            // when composer.L() gave the X.k_2.a sentinel.
            val changed = composer.g(state) or composer.g(visible)
            var onBack = composer.L()
            val empty = X.k_2.a
            if (changed || onBack === empty) {
                onBack = DismissAction(state, visible, 1)
                composer.h0(onBack)
            }
            app.analytics.D_2.b(enabled, onBack as y5.a_2<*>, composer, 0)
            val value = state.value as String?
            var transitionSpec = composer.L()
            // TransitionSpecLambda(9) takes no inputs from this class, so it is created only when
            // composer.L() gives the sentinel.
            if (transitionSpec === empty) {
                transitionSpec = TransitionSpecLambda(9)
                composer.h0(transitionSpec)
            }
            // The current String value is passed together with the label "tournaments".
            // TournamentSheetContent receives repository, both states, onAction and the items held
            // in blockedUsers.
            androidx.compose.animation.a_2.a(
                value, null, transitionSpec as y5.c_2<*, *>, null, "tournaments", null,
                f0.i_2.d(-1128004834, TournamentSheetContent(repository, state, visible, onAction, blockedUsers), composer),
                composer, 1597824, 42
            )
        } else {
            composer.R()
        }
    }
}
