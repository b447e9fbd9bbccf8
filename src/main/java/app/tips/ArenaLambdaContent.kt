/*
 * Renders one of six Compose bodies chosen by switchId: an arena match card with a row per block
 * target, a load-failure message with retry, the arena feed footer, a report-game sheet listing
 * reasons, a three-button action bar, and a tournament rules section with an official-rules link.
 * The constructor stores three untyped captures, and each branch casts them to its own types; a's
 * second and third arguments are cast to the composer and an Int of change bits. Click handlers
 * are reused: the value from composer.L() is kept unless a dependency check is true or it is the
 * empty marker, in which case a new action is built and passed to composer.h0. The two vector
 * icons are built on first use and kept in static fields. The file-level Suppress lets this code
 * reach internal declarations such as LayoutWeightElement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.tips

import T.a1_2
import T.b1_2
import T.c1
import X.getValue
import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Block
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.TextStyle
import app.actions.PairAction
import app.arena.StoreAction
import app.model.ArenaMatch
import app.tournament.ArenaState
import app.model.Game
import app.model.Player
import app.tournament.Tournament
import app.events.RewardManager
import app.sheets.ActionBar
import app.sheets.SheetItems
import app.theme.AppColors
import app.ui.Sections
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2
import java.util.ArrayList

/** Composable lambda bodies for the arena, report and tournament screens, picked by [switchId]. */
class ArenaLambdaContent(
  @JvmField val switchId: Int,
  @JvmField val captureA: Any?,
  @JvmField val captureB: Any?,
  @JvmField val captureC: Any?,
) : y5.f_2<Any?, Any?, Any?, Any?> {
  /**
   * Builds the retry variant: switchId 1 with scope as captureA, gameName as captureB and store as
   * captureC, the order branch 1 casts them back in; any other order would make those casts throw.
   */
  constructor(
    scope: kotlinx.coroutines.CoroutineScope,
    store: RewardManager,
    gameName: String,
  ) : this(1, scope, gameName, store)

  /**
   * p1 is never read; p2 must be an X.o_2 and p3 an Int wherever they are read, or the cast throws
   * ClassCastException. Captures are cast only here, so a capture that does not match its switchId
   * fails when this runs, not at construction.
   */
  @Suppress("UNCHECKED_CAST")
  override fun a(p1: Any?, p2: Any?, p3: Any?): Any? {
    val modifier = Modifier
    // Identity marker: wherever a handler is read back with composer.L(), a result that is this
    // object forces a new action to be built.
    val empty = X.k_2.a
    val unit = Unit
    // switchId 0 to 4 select their own branch; every other value, negative or above 4, falls to
    // the tournament rules body.
    when (switchId) {
      0 -> {
        val match = captureA as ArenaMatch
        val title = captureB as String
        val onSelect = captureC as y5.c_2<*, *>
        val composer = p2 as X.o_2
        val changed = p3 as Int
        // The first argument is bit 0 of changed; the second is true unless bits 0 and 4 read
        // exactly 16. changed = 16 gives 16 and 0x11 = 16, so false; 17 gives 17, so true; 0 gives
        // 0, so true. When the call returns false the body is replaced by composer.R(); branches
        // 1, 2, 3 and else use the same test.
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
          val fullWidth = A.b_2.m(androidx.compose.foundation.layout.d_2.d(modifier, 1.0f))
          // The same 12 goes to the column modifier call and to the end of the row modifier chain.
          val padding = 12f
          val columnModifier = androidx.compose.foundation.layout.a_2.n(fullWidth, 0.0f, 0.0f, 0.0f, padding, 7)
          val columnPolicy = A.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
          val columnKey = composer.P
          val columnLocals = composer.m()
          val columnMaterialized = j0.a_2.c(composer, columnModifier)
          val constructor = I0.j.b
          // Each container here follows one order: a0, then l(constructor) when composer.O is true
          // or k0 otherwise, then measure policy, locals, the key step, and the materialized
          // modifier last. Every a0 is matched by a later p(true) in the same branch, so adding or
          // removing a container must keep that pairing.
          composer.a0()
          if (composer.O) {
            composer.l(constructor)
          } else {
            composer.k0()
          }
          val setMeasurePolicy = I0.j.f
          X.b_2.y(composer, columnPolicy, setMeasurePolicy)
          val setLocals = I0.j.e
          X.b_2.y(composer, columnLocals, setLocals)
          val setKey = I0.j.g
          // B3_2.t runs only when composer.O is true or the stored value differs from columnKey;
          // otherwise the key step is skipped.
          if (composer.O || composer.L() != columnKey) {
            B3_2.t(columnKey, composer, columnKey, setKey)
          }
          val setModifier = I0.j.d
          X.b_2.y(composer, columnMaterialized, setModifier)
          val rowModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.b(d3.a_2.p(androidx.compose.foundation.layout.d_2.d(androidx.compose.foundation.layout.a_2.l(modifier,
            16f, 0.0f, 2), 1.0f), RoundedCornerShape(14.dp)), AppColors.card, RectangleShape), padding)
          val rowPolicy = A.m0_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
          val rowKey = composer.P
          val rowLocals = composer.m()
          val rowMaterialized = j0.a_2.c(composer, rowModifier)
          composer.a0()
          if (composer.O) {
            composer.l(constructor)
          } else {
            composer.k0()
          }
          X.b_2.y(composer, rowPolicy, setMeasurePolicy)
          X.b_2.y(composer, rowLocals, setLocals)
          if (composer.O || composer.L() != rowKey) {
            B3_2.t(rowKey, composer, rowKey, setKey)
          }
          X.b_2.y(composer, rowMaterialized, setModifier)
          val avatar = match.avatar
          // 10 is passed to avatarImage, whose size is 36, and again to the call right after it,
          // so changing it moves both.
          val gap = 10f
          TipsComponents.avatarImage(avatar, 36f, gap, null, composer, 432, 8)
          A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, gap))
          a1_2.c(TipsComponents.matchTitle(match, title, composer), null, AppColors.textSecondary, 0L, 0L, 0L, 2, false, 2, 0, null, null,
            (composer.k(c1.a) as b1_2).l, composer, 0, 3120, 120826)
          // Matches the row's a0; the items after it sit between this call and the column's
          // closing p(true).
          composer.p(true)
          A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 6f))
          // Every X(key) in this file is followed by p(false) on the same path; this one is
          // matched after the loop.
          composer.X(1432075829)
          val targets = match.blockTargets()
          val size = targets.size
          var index = 0
          // Indexed loop over blockTargets; an empty list emits only this X and p(false) pair.
          while (index < size) {
            // Each element must be a j5.f_2 whose m field holds a Player, or the casts throw.
            val target = targets.get(index) as j5.f_2<*, *>
            index++
            val name = (target.m as Player).name
            val icon = Icons.Filled.Block
            var label: String?
            if (name == null) {
              composer.X(-1058071088)
              composer.p(false)
              label = null
            } else {
              composer.X(-1058071087)
              label = d3.a_2.N(R.string.arena_block_named, arrayOf<Any?>(name), composer)
              composer.p(false)
            }
            if (label == null) {
              label = A0.a_2.d(composer, -1696697468, R.string.arena_block_anon, composer, false)
            } else {
              composer.X(-1696699452)
              composer.p(false)
            }
            val accent = AppColors.accent
            // Non-short-circuit or: both g calls run on every iteration whatever the first one
            // returns.
            val depsChanged = composer.g(onSelect) or composer.g(target)
            var onClick = composer.L()
            // A new PairAction(6, onSelect, target) is made only when onSelect or this target
            // changed or L() returned the empty marker; otherwise the earlier action is reused.
            if (depsChanged || onClick === empty) {
              onClick = PairAction(6, onSelect, target)
              composer.h0(onClick)
            }
            SheetItems.actionRow(icon, label, accent, onClick as y5.a_2<*>, composer, 0, 0)
          }
          composer.p(false)
          composer.p(true)
        } else {
          composer.R()
        }
      }
      1 -> {
        val scope = captureA as kotlinx.coroutines.CoroutineScope
        val store = captureC as RewardManager
        val gameName = captureB as String
        val composer = p2 as X.o_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
          val message = d3.a_2.M(R.string.arena_load_failed, composer)
          // scope and store go through i and gameName through g, joined with non-short-circuit or;
          // any change, or the empty marker, rebuilds the StoreAction(3, scope, store, gameName)
          // retry.
          val depsChanged = composer.i(scope) or composer.i(store) or composer.g(gameName)
          var onRetry = composer.L()
          if (depsChanged || onRetry === empty) {
            onRetry = StoreAction(3, scope, store, gameName)
            composer.h0(onRetry)
          }
          TipsComponents.errorMessage(message, onRetry as y5.a_2<*>, null, composer, 0, 4)
        } else {
          composer.R()
        }
      }
      2 -> {
        val scope = captureA as kotlinx.coroutines.CoroutineScope
        val store = captureB as RewardManager
        // captureC must be a MutableState whose value is an ArenaState; the value is read again
        // for each check below.
        val uiState: State<*> = captureC as MutableState<*>
        val composer = p2 as X.o_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
          val boxModifier = androidx.compose.foundation.layout.a_2.l(androidx.compose.foundation.layout.d_2.d(modifier,
            1.0f), 0.0f, 18f, 1)
          val boxPolicy = A.p_2.d(Alignment.Center, false)
          val boxKey = composer.P
          val boxLocals = composer.m()
          val boxMaterialized = j0.a_2.c(composer, boxModifier)
          val constructor = I0.j.b
          composer.a0()
          if (composer.O) {
            composer.l(constructor)
          } else {
            composer.k0()
          }
          X.b_2.y(composer, boxPolicy, I0.j.f)
          X.b_2.y(composer, boxLocals, I0.j.e)
          val setKey = I0.j.g
          if (composer.O || composer.L() != boxKey) {
            B3_2.t(boxKey, composer, boxKey, setKey)
          }
          X.b_2.y(composer, boxMaterialized, I0.j.d)
          // Order of checks decides the footer: isLoadingMore wins over loadMoreFailed, which wins
          // over the end marker. If isLoadingMore and loadMoreFailed are both true, only the
          // 22-sized accent call runs; both false with nextCursor null shows the end text; both
          // false with a non-null nextCursor shows nothing.
          if ((uiState.getValue() as ArenaState).isLoadingMore) {
            composer.X(-1944117251)
            val accent = AppColors.accent
            T.t0_2.a(androidx.compose.foundation.layout.d_2.l(modifier, 22f), accent, 2f, 0L, 0, composer, 390)
            composer.p(false)
          } else if ((uiState.getValue() as ArenaState).loadMoreFailed) {
            composer.X(-1943964886)
            val message = d3.a_2.M(R.string.arena_load_more_failed, composer)
            val color = AppColors.textSecondary
            val style: TextStyle = (composer.k(c1.a) as b1_2).m
            val clipped = d3.a_2.p(modifier, CircleShape)
            // The retry is a ScopedAction(scope, store, 0), rebuilt only when scope or store
            // changes or the read-back value is the empty marker.
            val depsChanged = composer.i(scope) or composer.i(store)
            var onClick = composer.L()
            if (depsChanged || onClick === empty) {
              onClick = ScopedAction(scope, store, 0)
              composer.h0(onClick)
            }
            a1_2.b(message,
              androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.a_2.f(clipped,
                false, null, null, onClick as y5.a_2<*>, 7), 12f), color, 0L, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null, style, composer, 0, 0, 65528)
            composer.p(false)
          } else {
            if ((uiState.getValue() as ArenaState).nextCursor == null) {
              composer.X(768589859)
              // The end text is wrapped as "· text ·" and drawn in textTertiary.
              a1_2.b("· " + d3.a_2.M(R.string.arena_feed_end, composer) + " ·", null,
                AppColors.textTertiary, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.k(c1.a) as b1_2).n, composer, 0, 0, 65530)
            } else {
              // With a non-null nextCursor and no load running or failed, only a key pair is
              // emitted, so the box stays empty.
              composer.X(-1955749412)
            }
            composer.p(false)
          }
          composer.p(true)
        } else {
          composer.R()
        }
      }
      3 -> {
        val game = captureA as Game
        val context = captureB as Context
        val onDismiss = captureC as y5.a_2<*>
        val composer = p2 as X.o_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
          val columnModifier = androidx.compose.foundation.layout.a_2.n(A.b_2.m(androidx.compose.foundation.layout.d_2.d(modifier,
            1.0f)), 0.0f, 0.0f, 0.0f, 12f, 7)
          val columnPolicy = A.w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
          val columnKey = composer.P
          val columnLocals = composer.m()
          val columnMaterialized = j0.a_2.c(composer, columnModifier)
          val constructor = I0.j.b
          composer.a0()
          if (composer.O) {
            composer.l(constructor)
          } else {
            composer.k0()
          }
          X.b_2.y(composer, columnPolicy, I0.j.f)
          X.b_2.y(composer, columnLocals, I0.j.e)
          val setKey = I0.j.g
          if (composer.O || composer.L() != columnKey) {
            B3_2.t(columnKey, composer, columnKey, setKey)
          }
          X.b_2.y(composer, columnMaterialized, I0.j.d)
          // Title formats game.name into report_game_title, bold at size 17; horizontalPadding 20
          // is reused for every reason row.
          val title = d3.a_2.N(R.string.report_game_title, arrayOf<Any?>(game.name), composer)
          val titleColor = q0.p_2.c
          val titleWeight = FontWeight.Bold
          val titleSize = h4.a_2.u(17)
          val horizontalPadding = 20f
          a1_2.b(title, androidx.compose.foundation.layout.a_2.k(modifier, horizontalPadding, 8f), titleColor, titleSize, titleWeight, null, 0L, null, null,
            0L, 0, false, 0, 0, null, null, composer, 200112, 0, 131024)
          composer.X(-2080280634)
          // Each element of SheetItems.reportReasons must be a Number; its Int value is used as
          // the string resource id for that row's label. An empty collection emits only the X and
          // p(false) pair.
          val iterator = SheetItems.reportReasons.iterator()
          while (iterator.hasNext()) {
            val reason = (iterator.next() as Number).toInt()
            val rowBase = androidx.compose.foundation.layout.d_2.d(modifier, 1.0f)
            // Each row's action is PairAction(13, context, onDismiss), rebuilt only when context
            // or onDismiss changes or the read-back value is the empty marker.
            val depsChanged = composer.i(context) or composer.g(onDismiss)
            var onClick = composer.L()
            if (depsChanged || onClick === empty) {
              onClick = PairAction(13, context, onDismiss)
              composer.h0(onClick)
            }
            val rowModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(rowBase,
              false, null, null, onClick as y5.a_2<*>, 7), horizontalPadding, 16f)
            // SpaceBetween puts the label and the chevron at opposite ends of the row.
            val rowPolicy = A.m0_2.a(Arrangement.SpaceBetween, Alignment.CenterVertically, composer, 54)
            val rowKey = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = j0.a_2.c(composer, rowModifier)
            val rowConstructor = I0.j.b
            composer.a0()
            if (composer.O) {
              composer.l(rowConstructor)
            } else {
              composer.k0()
            }
            X.b_2.y(composer, rowPolicy, I0.j.f)
            X.b_2.y(composer, rowLocals, I0.j.e)
            val rowSetKey = I0.j.g
            if (composer.O || composer.L() != rowKey) {
              B3_2.t(rowKey, composer, rowKey, rowSetKey)
            }
            X.b_2.y(composer, rowMaterialized, I0.j.d)
            val label = d3.a_2.M(reason, composer)
            val labelColor = q0.p_2.c
            val labelSize = h4.a_2.u(15)
            // The weight is the literal 1.0f, so this guard never throws; a weight of zero or less
            // here would throw IllegalArgumentException.
            if (!(1.0f > 0.0)) {
              throw IllegalArgumentException("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) gives the label whatever row width the chevron
            // leaves.
            a1_2.b(label, LayoutWeightElement(1.0f, true), labelColor, labelSize, null, null, 0L, null, null, 0L, 0,
              false, 0, 0, null, null, composer, 3456, 0, 131056)
            // The chevron is built once and kept in d3.a_2.l; later rows and later calls reuse it,
            // so edits to the path take effect only when that field starts out null.
            var chevron = d3.a_2.l
            if (chevron == null) {
              val builder = w0.e_2("Filled.ChevronRight", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                96)
              val defaultFillType = w0.G_2.a
              val fill = q0.I_2(q0.p_2.b)
              val nodes = ArrayList<Any>(32)
              // In the 24 by 24 viewport the path runs (10,6) to (8.59,7.41) to (13.17,12);
              // relative (-4.58,4.59) reaches (8.59,16.59), then (10,18), and relative (6,-6)
              // reaches (16,12) before closing: a right-pointing chevron.
              nodes.add(PathNode.MoveTo(10.0f, 6.0f))
              nodes.add(PathNode.LineTo(8.59f, 7.41f))
              nodes.add(PathNode.LineTo(13.17f, 12.0f))
              nodes.add(PathNode.RelativeLineTo(-4.58f, 4.59f))
              nodes.add(PathNode.LineTo(10.0f, 18.0f))
              nodes.add(PathNode.RelativeLineTo(6.0f, -6.0f))
              nodes.add(PathNode.Close)
              w0.e_2.a(builder, nodes as List<Nothing>, 0, fill)
              chevron = builder.b()
              d3.a_2.l = chevron
            }
            T.L_2.b(chevron, null, null, AppColors.textTertiary, composer, 48, 4)
            // Matches the a0 opened for this reason's row, once per iteration.
            composer.p(true)
          }
          composer.p(false)
          composer.p(true)
        } else {
          composer.R()
        }
      }
      4 -> {
        val onFirst = captureA as y5.a_2<*>
        val onSecond = captureB as y5.a_2<*>
        val onThird = captureC as y5.a_2<*>
        val composer = p2 as X.o_2
        // Unlike the other branches, p3 is not read and no skip check runs: ActionBar.buttons is
        // called every time, with the three callbacks in capture order.
        ActionBar.buttons(onFirst, onSecond, onThird, androidx.compose.foundation.layout.a_2.n(A.b_2.m(modifier), 0.0f, 0.0f, 0.0f, 8f, 7),
          composer, 0)
      }
      else -> {
        val context = captureA as Context
        val tournament = captureB as Tournament
        // game may be null; its name then reaches displayName as null.
        val game = captureC as Game?
        val composer = p2 as X.o_2
        val changed = p3 as Int
        if (composer.O(changed and 1, (changed and 0x11) != 16)) {
          Sections.sectionTitle(d3.a_2.M(R.string.tournament_rules_title, composer), composer, 0)
          val listModifier = androidx.compose.foundation.layout.a_2.l(modifier, 20f, 0.0f, 2)
          val listPolicy = A.w_2.a(Arrangement.spacedBy(6.dp), Alignment.Start, composer, 6)
          val listKey = composer.P
          val listLocals = composer.m()
          val listMaterialized = j0.a_2.c(composer, listModifier)
          val constructor = I0.j.b
          composer.a0()
          if (composer.O) {
            composer.l(constructor)
          } else {
            composer.k0()
          }
          val setMeasurePolicy = I0.j.f
          X.b_2.y(composer, listPolicy, setMeasurePolicy)
          val setLocals = I0.j.e
          X.b_2.y(composer, listLocals, setLocals)
          val setKey = I0.j.g
          if (composer.O || composer.L() != listKey) {
            B3_2.t(listKey, composer, listKey, setKey)
          }
          val setModifier = I0.j.d
          X.b_2.y(composer, listMaterialized, setModifier)
          // Only the first rule is formatted, with the tournament's display name; the other three
          // rows show plain strings. Each row has its own emoji marker.
          Sections.ruleRow("🎮",
            d3.a_2.N(R.string.tournament_rule_free, arrayOf<Any?>(tournament.displayName(game?.name)),
              composer), composer, 6)
          Sections.ruleRow("🏆", d3.a_2.M(R.string.tournament_rule_highest, composer), composer, 6)
          Sections.ruleRow("⏱", d3.a_2.M(R.string.tournament_rule_ties, composer), composer, 6)
          Sections.ruleRow("🤝", d3.a_2.M(R.string.tournament_rule_fair, composer), composer, 6)
          composer.p(true)
          // spacing 4 goes into the link's first modifier call and again into the call after the
          // link text; corner 8 sets both the rounded shape and both values of the inner a_2.k
          // call.
          val spacing = 4f
          val linkPadding = androidx.compose.foundation.layout.a_2.n(modifier, 12f, spacing, 0.0f, 0.0f, 12)
          val corner = 8f
          val linkClip = d3.a_2.p(linkPadding, RoundedCornerShape(corner.dp))
          // PairAction(23, context, tournament) is rebuilt only when context or tournament changes
          // or the read-back value is the empty marker; this one action serves the whole link row.
          val depsChanged = composer.i(context) or composer.g(tournament)
          var onClick = composer.L()
          if (depsChanged || onClick === empty) {
            onClick = PairAction(23, context, tournament)
            composer.h0(onClick)
          }
          val linkModifier = androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.f(linkClip,
            false, null, null, onClick as y5.a_2<*>, 7), corner, corner)
          val rowPolicy = A.m0_2.a(Arrangement.Start, Alignment.CenterVertically, composer, 48)
          val rowKey = composer.P
          val rowLocals = composer.m()
          val rowMaterialized = j0.a_2.c(composer, linkModifier)
          composer.a0()
          if (composer.O) {
            // The constructor value taken for the rules list is reused for the link row.
            composer.l(constructor)
          } else {
            composer.k0()
          }
          X.b_2.y(composer, rowPolicy, setMeasurePolicy)
          X.b_2.y(composer, rowLocals, setLocals)
          if (composer.O || composer.L() != rowKey) {
            B3_2.t(rowKey, composer, rowKey, setKey)
          }
          X.b_2.y(composer, rowMaterialized, setModifier)
          val linkText = d3.a_2.M(R.string.tournament_official_rules, composer)
          val linkColor = AppColors.link
          a1_2.b(linkText, null, linkColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            (composer.k(c1.a) as b1_2).m, composer, 0, 0, 65530)
          A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, spacing))
          // Built once and kept in T2.g.a like the chevron; the path calls below are a fixed
          // sequence in the same 24-unit viewport, and any change to them reaches every caller
          // through that field.
          var openIcon = T2.g.a
          if (openIcon == null) {
            val builder = w0.e_2("AutoMirrored.Filled.OpenInNew", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0,
              true, 96)
            val defaultFillType = w0.G_2.a
            val fill = q0.I_2(q0.p_2.b)
            val path = c3.h_2()
            path.h(19.0f, 19.0f)
            path.d(5.0f)
            path.k(5.0f)
            path.e(7.0f)
            path.k(3.0f)
            path.d(5.0f)
            path.c(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            path.l(14.0f)
            path.c(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
            path.e(14.0f)
            path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.l(-7.0f)
            path.e(-2.0f)
            path.l(7.0f)
            path.a()
            path.h(14.0f, 3.0f)
            path.l(2.0f)
            path.e(3.59f)
            path.g(-9.83f, 9.83f)
            path.g(1.41f, 1.41f)
            path.f(19.0f, 6.41f)
            path.k(10.0f)
            path.e(2.0f)
            path.k(3.0f)
            path.e(-7.0f)
            path.a()
            w0.e_2.a(builder, path.a, 0, fill)
            openIcon = builder.b()
            T2.g.a = openIcon
          }
          // Sized with 15 and tinted with linkColor, so the icon matches the link text.
          T.L_2.b(openIcon, null, androidx.compose.foundation.layout.d_2.l(modifier, 15f), linkColor, composer, 432, 0)
          composer.p(true)
        } else {
          composer.R()
        }
      }
    }
    // Every branch ends here, so the result is always Unit.
    return unit
  }
}
