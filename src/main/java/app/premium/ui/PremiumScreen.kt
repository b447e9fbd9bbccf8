/*
 * Builds a premium game page in Compose. PremiumContent draws the whole page, calling ActionButton
 * for the back control and ChapterItem once for each chapter, while the @JvmField fields hold
 * lambda objects wrapped through f0.d_2. PremiumContent keeps three values per gameId: the game, a
 * loading flag and a retry counter. It hands an effect built from them to X.b_2.h, keyed on gameId
 * and the counter, and draws a fallback box until the game value is non-null. Once a game is
 * present, each pass reads the now value and passes it to the status badge test, the status text
 * and every chapter row. Each function works out a dirty mask from its changed argument, tests it
 * against a fixed pattern, and hands scope.d an object that holds its original arguments.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.premium.ui

import A.m0_2
import A.w_2

import T.L_2
import T.a1_2
import T.b1_2
import T.c1
import T.t0_2
import T.y0_2

import X.o_2

import Y4.P
import Y4.Q
import Y4.S_2
import Y4.Z_2

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.comments.hashTagTransform
import app.tournament.PremiumChapter
import app.tournament.PremiumGame
import app.tournament.releaseStatus

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush

import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2

import q0.x_2

// Premium game screen: cover header, play button, tags and the chapter list.
object PremiumScreen {
    /**
     * Passed to y0_2.d in ActionButton. Every f0.d_2 field here has the same three-part shape: a
     * fixed int key, a lambda object and false.
     */
    @JvmField
    val backIconLambda = f0.d_2(1919823678, n5.f_2(1), false)

    /**
     * The three PremiumLambda fields differ only in their key and the index 0, 1 or 2 given to the
     * constructor.
     */
    @JvmField
    val primaryLambda = f0.d_2(1208950673, PremiumLambda(0), false)

    /**
     * priceLambda, overlayLambda, dividerLambda and footerLambda all wrap P instances, told apart
     * by indices 12 to 15 and their keys.
     */
    @JvmField
    val priceLambda = f0.d_2(1763029494, P(12), false)

    @JvmField
    val overlayLambda = f0.d_2(1607048952, P(13), false)

    @JvmField
    val headerLambda = f0.d_2(-597943299, PremiumLambda(1), false)

    @JvmField
    val secondaryLambda = f0.d_2(-675933570, PremiumLambda(2), false)

    @JvmField
    val dividerLambda = f0.d_2(-513811024, P(14), false)

    /**
     * contentLambda is the only field built from S_2 rather than from P, n5.f_2 or PremiumLambda.
     */
    @JvmField
    val contentLambda = f0.d_2(1676092422, S_2(1), false)

    @JvmField
    val footerLambda = f0.d_2(-2066188880, P(15), false)

    // Round, translucent icon button used for "back".
    @JvmStatic
    fun ActionButton(action: y5.a_2<*>, modifier: Modifier, composer: o_2, changed: Int) {
        composer.Y(-2040283141)
        // dirty reserves bits 2/4 for action and 16/32 for modifier. composer.i or composer.g
        // fills each pair only when the caller left that pair at zero in changed.
        var dirty: Int
        // When changed already has bits in 6, the caller's answer for action is kept unchanged.
        // The fallback path in PremiumContent sends onBack's bits with 0x30 set, so neither check
        // runs on that path.
        if ((changed and 6) == 0) {
            dirty = (if (composer.i(action)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(modifier)) 32 else 16)
        }
        // 0x13 is 19. Worked example: with the call arriving as 4 or 0x30 = 52, 52 and 0x13 = 16,
        // which is not 18, so the second argument is true. Arriving as 2 or 0x30 = 50 gives 50 and
        // 0x13 = 18, so it is false and the else branch runs.
        if (composer.O(dirty and 1, (dirty and 0x13) != 18)) {
            // Only dirty and 0xe, the action bits, go on to y0_2.d, with 0x30000 added. The
            // modifier reaches it already folded into the clipped chain built from q0.p_2.b(0.35f,
            // q0.p_2.b).
            y0_2.d(
                action,
                androidx.compose.foundation.a_2.b(modifier.clip(CircleShape), q0.p_2.b(0.35f, q0.p_2.b), q0.l_2.a),
                false,
                null,
                backIconLambda,
                composer,
                (dirty and 0xe) or 0x30000,
                28,
            )
        } else {
            composer.R()
        }
        // b5.e_2 captures changed, not dirty. A rerun therefore rebuilds the mask from the
        // caller's original bits.
        val scope = composer.t()
        if (scope != null) {
            scope.d = b5.e_2(action, modifier, changed, 1)
        }
    }

    // One row of the chapter list: number badge, title/summary and release state.
    @JvmStatic
    fun ChapterItem(chapter: PremiumChapter, showCountdown: Boolean, releaseAt: Long?, nowMillis: Long, composer: o_2, changed: Int) {
        val summary = chapter.summary
        val title = chapter.title
        composer.Y(37566184)
        // Unlike ActionButton, every parameter is checked no matter what changed holds. chapter,
        // showCountdown, releaseAt and nowMillis set 4/2, 32/16, 256/128 and 2048/1024, and
        // changed is ORed on top.
        val dirtyFirst = changed or (if (composer.g(chapter)) 4 else 2) or (if (composer.h(showCountdown)) 32 else 16)
        // releaseTime starts as the releaseAt argument and is replaced below by chapter.releaseAt
        // when that is non-null. releaseAt itself stays as passed, for the restart object.
        var releaseTime = releaseAt
        val dirty = dirtyFirst or (if (composer.g(releaseAt)) 256 else 128) or (if (composer.f(nowMillis)) 2048 else 1024)
        // 0x493 is 1171, and 1170 is 2 or 16 or 128 or 1024. With changed = 0, the second argument
        // is false only when all four checks returned false. Worked example: a changed chapter
        // gives 1172, 1172 and 1171 = 1168, so it is true.
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            val typography = composer.k(c1.a) as b1_2
            val chapterReleaseAt = chapter.releaseAt
            val number = chapter.n
            val released = chapter.released
            // The chapter's own releaseAt always wins over the releaseAt argument, which only matters for chapters
            // whose releaseAt is null.
            if (chapterReleaseAt != null) {
                releaseTime = chapterReleaseAt
            }
            val modifier: Modifier = Modifier
            val fillWidth = modifier.fillMaxWidth(1.0f)
            val radius = 18f
            val clipped = fillWidth.clip(I.e_2.b(radius))
            // Unreleased rows use the same e5.a_2.g color at 0.6 alpha, so released and pending
            // rows differ only in opacity.
            val backgroundColor: Long
            if (released) {
                backgroundColor = e5.a_2.g
            } else {
                backgroundColor = q0.p_2.b(0.6f, e5.a_2.g)
            }
            val withBackground = androidx.compose.foundation.a_2.b(clipped, backgroundColor, q0.l_2.a)
            val borderWidth = 1f
            // The border depends only on showCountdown, not on whether a date is shown. A current
            // chapter with tba set still gets the accent border.
            val borderColor: Long
            if (showCountdown) {
                borderColor = q0.p_2.b(0.6f, e5.a_2.a)
            } else {
                borderColor = e5.a_2.j
            }
            // The border uses I.e_2.b(radius) just like the clip above, so the one radius value
            // keeps both shapes the same.
            val rowModifier = androidx.compose.foundation.layout.a_2.j(
                Z5.d_2.h(withBackground, borderWidth, borderColor, I.e_2.b(radius)),
                14f,
            )
            val rowAlignment = j0.c_2.u
            val rowArrangement = A.i_2.a
            val rowPolicy = m0_2.a(rowArrangement, rowAlignment, composer, 48)
            // Every layout node in this file follows one fixed sequence. It reads composer.P and
            // composer.m(), materializes the modifier, calls composer.a0(), then calls
            // composer.l(constructor) or composer.k0() depending on composer.O, then runs the
            // X.b_2.y setters. The key-hash setter runs only when composer.O is true or
            // composer.L() differs from the hash read first.
            val rowKeyHash = composer.P
            val rowLocals = composer.m()
            val rowMaterialized = j0.a_2.c(composer, rowModifier)
            val constructor = I0.j.b
            // Each composer.a0() in this function is closed by a later composer.p(true), and each
            // composer.X(...) by a composer.p(false). Any new branch must keep both pairings on
            // every path.
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = I0.j.f
            X.b_2.y(composer, rowPolicy, setMeasurePolicy)
            val setLocals = I0.j.e
            X.b_2.y(composer, rowLocals, setLocals)
            val setKeyHash = I0.j.g
            if (composer.O || composer.L() != rowKeyHash) {
                B3_2.t(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = I0.j.d
            X.b_2.y(composer, rowMaterialized, setModifier)
            // The badge is 34 wide and clipped to a circle. The check icon inside reuses radius,
            // so it is 18 wide.
            val badgeClip = androidx.compose.foundation.layout.d_2.l(modifier, 34f).clip(CircleShape)
            val badgeBrush: Brush
            if (released) {
                badgeBrush = e5.a_2.b()
            } else {
                // Unreleased badges get a two-stop brush whose stops are both e5.a_2.i. This gives
                // one flat color while keeping the same Brush type as the released case.
                val gray = e5.a_2.i
                val colors = arrayOf(q0.p_2(gray), q0.p_2(gray))
                val colorList = listOf(*colors)
                badgeBrush = x_2(colorList, null, 0L, 9187343241974906880L)
            }
            val badgeModifier = androidx.compose.foundation.a_2.a(badgeClip, badgeBrush)
            val badgePolicy = A.p_2.d(j0.c_2.p, false)
            val badgeKeyHash = composer.P
            val badgeLocals = composer.m()
            val badgeMaterialized = j0.a_2.c(composer, badgeModifier)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, badgePolicy, setMeasurePolicy)
            X.b_2.y(composer, badgeLocals, setLocals)
            if (composer.O || composer.L() != badgeKeyHash) {
                B3_2.t(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
            }
            X.b_2.y(composer, badgeMaterialized, setModifier)
            // Released chapters show Icons.Filled.Check, with the premium_chapter_out text as its
            // description. Other chapters show chapter.n as text in typography.i.
            if (released) {
                composer.X(1058308148)
                val icon = Icons.Filled.Check
                val description = d3.a_2.M(R.string.premium_chapter_out, composer)
                val white = q0.p_2.c
                L_2.b(icon, description, androidx.compose.foundation.layout.d_2.l(modifier, radius), white, composer, 3456, 0)
                composer.p(false)
            } else {
                composer.X(1696712069)
                a1_2.b(number.toString(), null, e5.a_2.l, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    typography.i, composer, 0, 0, 65530)
                composer.p(false)
            }
            composer.p(true)
            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, 12f))
            if (!(1.0f > 0.0)) {
                B.a_2.a("invalid weight; must be greater than zero")
            }
            // LayoutWeightElement(1.0f, true) lets the text column take the row width left over
            // after the 34 badge and the 12 spacer.
            val element = LayoutWeightElement(1.0f, true)
            val columnPolicy = w_2.a(A.i_2.c, j0.c_2.x, composer, 0)
            val columnKeyHash = composer.P
            val columnLocals = composer.m()
            val columnMaterialized = j0.a_2.c(composer, element)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, columnPolicy, setMeasurePolicy)
            X.b_2.y(composer, columnLocals, setLocals)
            if (composer.O || composer.L() != columnKeyHash) {
                B3_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            X.b_2.y(composer, columnMaterialized, setModifier)
            // Worked example: number 3 with minutes 12 gives the premium_chapter_n text for 3,
            // then the separator and the premium_minutes text for 12. With minutes null, only the
            // chapter text is shown. minutes goes through toInt before it is formatted.
            val chapterLabel = d3.a_2.N(R.string.premium_chapter_n, arrayOf<Any?>(number), composer)
            val minutes = chapter.minutes
            val minutesSuffix: String?
            if (minutes == null) {
                // Both branches of the minutes test open and close a group, under different keys,
                // even when the null branch draws nothing.
                composer.X(1621979959)
                composer.p(false)
                minutesSuffix = null
            } else {
                composer.X(1621979960)
                minutesSuffix = " \u00b7 " + d3.a_2.N(R.string.premium_minutes, arrayOf<Any?>(minutes.toInt()), composer)
                composer.p(false)
            }
            a1_2.b(chapterLabel + (minutesSuffix ?: ""), null, e5.a_2.m, 0L, null, null, 0L, null, null, 0L, 0,
                false, 1, 0, null, typography.n, composer, 0, 3072, 57338)
            // The title and summary use the same isBlank test as the tags. Each is left out when
            // it reports true, and the summary then also drops its 2-high spacer.
            if (!title.isBlank()) {
                composer.X(1622177058)
                // Released titles are white (q0.p_2.c), while pending titles use e5.a_2.l, the
                // same color as the summary.
                a1_2.b(title, null, if (released) q0.p_2.c else e5.a_2.l, 0L, null, null, 0L, null, null, 0L, 2, false,
                    2, 0, null, typography.h, composer, 0, 3120, 55290)
            } else {
                composer.X(1613305044)
            }
            composer.p(false)
            if (!summary.isBlank()) {
                composer.X(1622394709)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 2f))
                a1_2.b(summary, null, e5.a_2.l, 0L, null, null, 0L, null, null, 0L, 2, false, 3, 0, null,
                    typography.l, composer, 0, 3120, 55290)
            } else {
                composer.X(1613305044)
            }
            composer.p(false)
            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 6f))
            // Three outcomes are tested in order: released shows premium_chapter_out, a future
            // non-tba releaseTime shows the date row, and anything else shows premium_coming_soon.
            // Worked example: an unreleased chapter with releaseTime equal to nowMillis fails the
            // greater-than test and reads coming soon.
            if (released) {
                composer.X(-86203061)
                a1_2.b(d3.a_2.M(R.string.premium_chapter_out, composer), null, e5.a_2.e, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, typography.n, composer, 0, 0, 65530)
                composer.p(false)
            } else if (!chapter.tba && releaseTime != null && releaseTime > nowMillis) {
                composer.X(-86193536)
                val datePolicy = m0_2.a(rowArrangement, j0.c_2.v, composer, 48)
                val dateKeyHash = composer.P
                val dateLocals = composer.m()
                val dateMaterialized = j0.a_2.c(composer, modifier)
                composer.a0()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.k0()
                }
                X.b_2.y(composer, datePolicy, setMeasurePolicy)
                X.b_2.y(composer, dateLocals, setLocals)
                if (composer.O || composer.L() != dateKeyHash) {
                    B3_2.t(dateKeyHash, composer, dateKeyHash, setKeyHash)
                }
                X.b_2.y(composer, dateMaterialized, setModifier)
                // PremiumParts.formatDate turns releaseTime into text, which is inserted into
                // premium_chapter_on.
                a1_2.b(
                    d3.a_2.N(R.string.premium_chapter_on, arrayOf<Any?>(PremiumParts.formatDate(releaseTime, composer)), composer),
                    null, e5.a_2.l, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.n, composer,
                    0, 0, 65530,
                )
                // The countdown pill needs both showCountdown and this branch. remaining is always
                // positive here because the branch requires releaseTime > nowMillis. Worked
                // example: a releaseTime 90000 ahead of nowMillis gives remaining 90000 for
                // V4.c_2.b.
                if (showCountdown) {
                    composer.X(-1002518118)
                    val gap = 8f
                    A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, gap))
                    val remaining = releaseTime - nowMillis
                    val countdownArgs = arrayOf<Any?>(V4.c_2.b(V4.c_2.a(composer), remaining))
                    val countdown = d3.a_2.N(R.string.premium_countdown, countdownArgs, composer)
                    val white = q0.p_2.c
                    val labelStyle = typography.o
                    // The pill text is white on e5.a_2.c() inside a circle clip, with gap (8) and
                    // 3 passed to a_2.k.
                    a1_2.b(
                        countdown,
                        androidx.compose.foundation.layout.a_2.k(
                            androidx.compose.foundation.a_2.a(modifier.clip(CircleShape), e5.a_2.c()),
                            gap,
                            3f,
                        ),
                        white, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, labelStyle, composer,
                        384, 3072, 57336,
                    )
                } else {
                    composer.X(-1012396423)
                }
                composer.p(false)
                // This first closes the date row opened by composer.a0() above, and the next line
                // closes the group opened for this branch.
                composer.p(true)
                composer.p(false)
            } else {
                composer.X(-86198380)
                a1_2.b(d3.a_2.M(R.string.premium_coming_soon, composer), null, e5.a_2.l, 0L, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, typography.n, composer, 0, 0, 65530)
                composer.p(false)
            }
            // These two calls close the text column and then the outer row, the reverse of the
            // order they were opened.
            composer.p(true)
            composer.p(true)
        } else {
            composer.R()
        }
        // ChapterItemRestart is built from the releaseAt argument rather than the resolved
        // releaseTime, and from changed rather than dirty.
        val scope = composer.t()
        if (scope != null) {
            scope.d = ChapterItemRestart(chapter, showCountdown, releaseAt, nowMillis, changed)
        }
    }

    // Whole premium game page; shows a spinner or retry message until the game is loaded.
    @JvmStatic
    fun PremiumContent(
        appContainer: app.events.RewardManager,
        gameId: String,
        onBack: y5.a_2<*>,
        onPlay: y5.c_2<*, *>,
        composer: o_2,
        changed: Int,
    ) {
        val rectangleShape = q0.l_2.a
        // repository is read from appContainer on every pass. findGame runs only when the game
        // slot is rebuilt below.
        val repository = appContainer.premiumRepository
        val columnAlignment = j0.c_2.x
        val contentAlignment = j0.c_2.p
        val boxAlignment = j0.c_2.l
        composer.Y(-40490656)
        // appContainer, gameId, onBack and onPlay take 4/2, 32/16, 256/128 and 2048/1024, with
        // changed ORed in. The same 0x493 against 1170 test as ChapterItem follows.
        val dirty = changed or (if (composer.i(appContainer)) 4 else 2) or (if (composer.g(gameId)) 32 else 16) or
            (if (composer.i(onBack)) 256 else 128) or (if (composer.i(onPlay)) 2048 else 1024)
        if (composer.O(dirty and 1, (dirty and 0x493) != 1170)) {
            // With changed = 0, gameIdFlags is 32 exactly when composer.g(gameId) returned true,
            // and 16 otherwise. A value of 32 rebuilds the game, loading and retry states, so a
            // new id restarts from findGame's result, loading true and count 0.
            val gameIdFlags = dirty and 0x70
            var gameCached = composer.L()
            val empty = X.k_2.a
            if (gameIdFlags == 32 || gameCached === empty) {
                // The first value comes straight from repository.findGame(gameId). If that is
                // non-null, the page draws the game on the first pass without showing the fallback
                // box.
                gameCached = mutableStateOf(repository.findGame(gameId))
                composer.h0(gameCached)
            }
            val gameState: State<*> = gameCached as MutableState<*>
            var loadingCached = composer.L()
            if (gameIdFlags == 32 || loadingCached === empty) {
                loadingCached = mutableStateOf(true)
                composer.h0(loadingCached)
            }
            val loadingState: State<*> = loadingCached as MutableState<*>
            var retryCached = composer.L()
            if (gameIdFlags == 32 || retryCached === empty) {
                // retryCounter.intValue is read into retryKey below. Any change to it reaches
                // X.b_2.h as a new key.
                retryCached = mutableIntStateOf(0)
                composer.h0(retryCached)
            }
            val retryCounter = retryCached as MutableIntState
            val playedIds = h4.a_2.n(repository.started, composer)
            val retryKey = retryCounter.intValue
            // The checks are joined with or rather than ||, so all three composer calls run on
            // every pass. Only when the result is true, or the slot read back is X.k_2.a, is a new
            // L.c_2 built from appContainer, gameId, both states, null and 12.
            val effectChanged = (gameIdFlags == 32) or (composer.g(loadingState) or composer.i(appContainer)) or
                composer.g(gameState)
            val effectCached = composer.L()
            val effect: Any?
            if (!effectChanged && effectCached !== empty) {
                effect = effectCached
            } else {
                effect = L.c_2(appContainer, gameId, loadingState, gameState, null, 12)
                composer.h0(effect)
            }
            // Loads the game again whenever the id or the retry counter changes.
            X.b_2.h(gameId, retryKey, effect as y5.e_2<*, *, *>, composer)
            // gameState.value is cast to PremiumGame?. A null value sends control into the
            // fallback box and the early return below.
            val game = gameState.value as PremiumGame?
            val modifier: Modifier = Modifier
            val boxScope = androidx.compose.foundation.layout.b_2.a
            if (game == null) {
                composer.X(629265383)
                val loadingModifier = A.b_2.n(
                    androidx.compose.foundation.a_2.b(Modifier.fillMaxSize(), e5.a_2.f, rectangleShape),
                )
                val loadingPolicy = A.p_2.d(boxAlignment, false)
                val loadingKeyHash = composer.P
                val loadingLocals = composer.m()
                val loadingMaterialized = j0.a_2.c(composer, loadingModifier)
                val loadingConstructor = I0.j.b
                composer.a0()
                if (composer.O) {
                    composer.l(loadingConstructor)
                } else {
                    composer.k0()
                }
                X.b_2.y(composer, loadingPolicy, I0.j.f)
                X.b_2.y(composer, loadingLocals, I0.j.e)
                val loadingSetKeyHash = I0.j.g
                if (composer.O || composer.L() != loadingKeyHash) {
                    B3_2.t(loadingKeyHash, composer, loadingKeyHash, loadingSetKeyHash)
                }
                X.b_2.y(composer, loadingMaterialized, I0.j.d)
                // loadingState.value is cast to Boolean. true draws t0_2.a at 28 wide in e5.a_2.a,
                // aligned by contentAlignment. false draws the premium_open_failed message
                // together with the retry lambda.
                if (loadingState.value as Boolean) {
                    composer.X(-1639737044)
                    val accent = e5.a_2.a
                    t0_2.a(boxScope.a(androidx.compose.foundation.layout.d_2.l(modifier, 28f), contentAlignment), accent,
                        2f, 0L, 0, composer, 384)
                    composer.p(false)
                } else {
                    composer.X(-1639581083)
                    val message = d3.a_2.M(R.string.premium_open_failed, composer)
                    val retryChanged = composer.g(retryCounter)
                    var retry = composer.L()
                    // Z_2(retryCounter, 6) is rebuilt only when composer.g(retryCounter) reports a
                    // change or the slot holds X.k_2.a.
                    if (retryChanged || retry === empty) {
                        retry = Z_2(retryCounter, 6)
                        composer.h0(retry)
                    }
                    Q.k(message, retry as y5.a_2<*>, boxScope.a(modifier, contentAlignment), composer, 0, 0)
                    composer.p(false)
                }
                // onBack's bits sit at 128/256 in dirty. shr 6 moves them to 2/4, and 0xe keeps
                // only those. or 0x30 marks the modifier bits as already set. Worked example: 256
                // becomes 4, and the call receives 52.
                ActionButton(onBack, androidx.compose.foundation.layout.a_2.j(modifier, 8f), composer,
                    ((dirty shr 6) and 0xe) or 0x30)
                composer.p(true)
                composer.p(false)
                // The fallback path registers its own PremiumScreenRestart with last argument 0,
                // because the return below skips the one at the end.
                val scope = composer.t()
                if (scope != null) {
                    scope.d = PremiumScreenRestart(appContainer, gameId, onBack, onPlay, changed, 0)
                }
                // Returning here skips the whole loaded layout, including the now value and the
                // chapter rows.
                return
            }
            val chapters = game.chapters
            val description = game.description
            composer.X(625884802)
            composer.p(false)
            // Current time, refreshed every second.
            val now = f5.a_2.p(null, 1000L, composer, 48, 1)
            // now.value is cast to Number and then to Long at three places below: the
            // releasedRecently test, statusText and the nowMillis of each ChapterItem.
            val typography = composer.k(c1.a) as b1_2
            val fillMax = Modifier.fillMaxSize()
            val backgroundColor = e5.a_2.f
            // The root background and the gradient's end stop both use backgroundColor e5.a_2.f.
            // Changing one without the other breaks the match at the bottom of the header.
            val rootModifier = A.b_2.m(
                g6.b_2.J(androidx.compose.foundation.a_2.b(fillMax, backgroundColor, rectangleShape), g6.b_2.E(composer)),
            )
            val columnArrangement = A.i_2.c
            val rootPolicy = w_2.a(columnArrangement, columnAlignment, composer, 0)
            val rootKeyHash = composer.P
            val rootLocals = composer.m()
            val rootMaterialized = j0.a_2.c(composer, rootModifier)
            val constructor = I0.j.b
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = I0.j.f
            X.b_2.y(composer, rootPolicy, setMeasurePolicy)
            val setLocals = I0.j.e
            X.b_2.y(composer, rootLocals, setLocals)
            val setKeyHash = I0.j.g
            if (composer.O || composer.L() != rootKeyHash) {
                B3_2.t(rootKeyHash, composer, rootKeyHash, setKeyHash)
            }
            val setModifier = I0.j.d
            X.b_2.y(composer, rootMaterialized, setModifier)
            // The header is full width and 340 high. Its children are emitted in this order:
            // cover, gradient, back button, title column.
            val headerModifier = androidx.compose.foundation.layout.d_2.f(
                modifier.fillMaxWidth(1.0f),
                340f,
            )
            val headerPolicy = A.p_2.d(boxAlignment, false)
            val headerKeyHash = composer.P
            val headerLocals = composer.m()
            val headerMaterialized = j0.a_2.c(composer, headerModifier)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, headerPolicy, setMeasurePolicy)
            X.b_2.y(composer, headerLocals, setLocals)
            if (composer.O || composer.L() != headerKeyHash) {
                B3_2.t(headerKeyHash, composer, headerKeyHash, setKeyHash)
            }
            X.b_2.y(composer, headerMaterialized, setModifier)
            val coverSize = h4.a_2.u(130)
            val gradientStops = arrayOfNulls<j5.f_2<*, *>>(2)
            PremiumParts.CoverImage(game, coverSize, fillMax, composer, 432)
            val fadeStart = 0.45f
            val transparent = q0.p_2.f
            // Each stop pairs a fraction with a color: transparent at 0.45 and backgroundColor at
            // 1.0. The first 45 percent of the gradient's span leaves the cover untouched.
            gradientStops[0] = j5.f_2(fadeStart, q0.p_2(transparent))
            val fadeEnd = 1.0f
            gradientStops[1] = j5.f_2(fadeEnd, q0.p_2(backgroundColor))
            // Fades the cover into the page background.
            A.p_2.a(androidx.compose.foundation.a_2.a(fillMax, n3.d_2.g(gradientStops)), composer, 0)
            val backModifier = A.b_2.n(modifier)
            val padding8 = 8f
            // Only onBack's shifted bits are passed here, without 0x30, so ActionButton checks the
            // modifier itself.
            ActionButton(onBack, androidx.compose.foundation.layout.a_2.j(backModifier, padding8), composer,
                (dirty shr 6) and 0xe)
            val titleAligned = boxScope.a(modifier, j0.c_2.r)
            val horizontalPadding = 20f
            val titleModifier = androidx.compose.foundation.layout.a_2.l(titleAligned, horizontalPadding, 0.0f, 2)
            val titlePolicy = w_2.a(columnArrangement, columnAlignment, composer, 0)
            val titleKeyHash = composer.P
            val titleLocals = composer.m()
            val titleMaterialized = j0.a_2.c(composer, titleModifier)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, titlePolicy, setMeasurePolicy)
            X.b_2.y(composer, titleLocals, setLocals)
            if (composer.O || composer.L() != titleKeyHash) {
                B3_2.t(titleKeyHash, composer, titleKeyHash, setKeyHash)
            }
            X.b_2.y(composer, titleMaterialized, setModifier)
            // game.releasedRecently is re-evaluated with each tick of now, so the status badge can appear or
            // disappear without a reload.
            if (game.releasedRecently((now.value as Number).toLong())) {
                composer.X(2092963849)
                // StatusBadge and its 8 spacer are shown together, and only when releasedRecently
                // returns true for the current now.
                PremiumParts.StatusBadge(0, composer)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, padding8))
            } else {
                composer.X(2088430068)
            }
            composer.p(false)
            val gameTitle = game.title
            val white = q0.p_2.c
            a1_2.b(gameTitle, null, white, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.c,
                composer, 384, 0, 65530)
            val gap6 = 6f
            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, gap6))
            PremiumParts.GameMeta(game, 15, composer, 48, 0)
            composer.p(true)
            composer.p(true)
            val bodyModifier = androidx.compose.foundation.layout.a_2.l(modifier, horizontalPadding, 0.0f, 2)
            val bodyPolicy = w_2.a(columnArrangement, columnAlignment, composer, 0)
            val bodyKeyHash = composer.P
            val bodyLocals = composer.m()
            val bodyMaterialized = j0.a_2.c(composer, bodyModifier)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, bodyPolicy, setMeasurePolicy)
            X.b_2.y(composer, bodyLocals, setLocals)
            if (composer.O || composer.L() != bodyKeyHash) {
                B3_2.t(bodyKeyHash, composer, bodyKeyHash, setKeyHash)
            }
            X.b_2.y(composer, bodyMaterialized, setModifier)
            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 12f))
            // statusText takes game.releaseStatus() and the now value, so the status line can
            // change with each new now value as well as with the game.
            a1_2.b(PremiumParts.statusText(game.releaseStatus(), (now.value as Number).toLong(), composer), null, e5.a_2.d,
                0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.m, composer, 0, 0, 65530)
            val gap16 = 16f
            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, gap16))
            // The 0.45 alpha and playable below come from the same test, releasedChapterCount() >
            // 0. A game with no released chapter gets a faded button and passes playable false
            // alongside playAction. The count is computed twice per pass.
            val playBackground = androidx.compose.foundation.a_2.a(
                modifier.fillMaxWidth(1.0f).alpha(if (game.releasedChapterCount() > 0) 1.0f else 0.45f).clip(CircleShape),
                e5.a_2.b(),
            )
            val playable = game.releasedChapterCount() > 0
            // With changed = 0, (dirty and 0x1c00) == 2048 holds exactly when composer.i(onPlay)
            // returned true. Together with composer.g(game), it rebuilds J2.d_2(17, onPlay, game)
            // whenever either onPlay or game changes.
            val playChanged = ((dirty and 0x1c00) == 2048) or composer.g(game)
            var playAction = composer.L()
            if (playChanged || playAction === empty) {
                playAction = J2.d_2(17, onPlay, game)
                composer.h0(playAction)
            }
            val playModifier = androidx.compose.foundation.layout.a_2.l(
                androidx.compose.foundation.a_2.f(playBackground, playable, null, null, playAction as y5.a_2<*>, 6),
                0.0f,
                14f,
                1,
            )
            val playPolicy = m0_2.a(A.i_2.d, j0.c_2.v, composer, 54)
            val playKeyHash = composer.P
            val playLocals = composer.m()
            val playMaterialized = j0.a_2.c(composer, playModifier)
            composer.a0()
            if (composer.O) {
                composer.l(constructor)
            } else {
                composer.k0()
            }
            X.b_2.y(composer, playPolicy, setMeasurePolicy)
            X.b_2.y(composer, playLocals, setLocals)
            if (composer.O || composer.L() != playKeyHash) {
                B3_2.t(playKeyHash, composer, playKeyHash, setKeyHash)
            }
            X.b_2.y(composer, playMaterialized, setModifier)
            L_2.b(A0.d_2.F(), null, null, white, composer, 3120, 4)
            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.o(modifier, gap6))
            a1_2.b(
                d3.a_2.M(
                    if ((playedIds.value as Set<*>).contains(game.id)) R.string.premium_continue else R.string.premium_play,
                    composer,
                ),
                null, white, 0L, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, typography.h, composer,
                384, 3072, 57338,
            )
            composer.p(true)
            // A blank description drops both the text and its 18 spacer. Otherwise the text is
            // white at 0.9 alpha in typography.j.
            if (!description.isBlank()) {
                composer.X(2029236940)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 18f))
                a1_2.b(description, null, q0.p_2.b(0.9f, white), 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, typography.j, composer, 384, 0, 65530)
                composer.p(false)
            } else {
                composer.X(2023125166)
                composer.p(false)
            }
            // Tags are game.d followed by game.c(). Blank entries are dropped
            // before distinct() and joining with two spaces. If none remain, the tag line and its 10-high
            // spacer are left out.
            val tags = listOf(game.category) + game.tags
            // Worked example: category "Drama" with tags "", "Drama" and "Mystery" keeps "Drama",
            // "Drama", "Mystery". distinct then leaves "Drama", "Mystery" in first-seen order, so
            // the category always leads.
            val nonBlankTags = ArrayList<Any?>()
            val size = tags.size
            var index = 0
            while (index < size) {
                val tag = tags[index]
                index++
                if (!tag.isBlank()) {
                    nonBlankTags.add(tag)
                }
            }
            val visibleTags = nonBlankTags.distinct()
            if (!visibleTags.isEmpty()) {
                composer.X(2029523876)
                A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 10f))
                // tagTransform is built once from hashTagTransform(5), with no key check, so it is
                // kept across game changes. k5.l_2.m0 applies it to each tag.
                var tagTransform = composer.L()
                if (tagTransform === empty) {
                    tagTransform = hashTagTransform(5)
                    composer.h0(tagTransform)
                }
                a1_2.b(k5.l_2.m0(visibleTags, "  ", null, null, tagTransform as y5.c_2<*, *>, 30), null, e5.a_2.l, 0L, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, typography.m, composer, 0, 0, 65530)
            } else {
                composer.X(2023125166)
            }
            composer.p(false)
            composer.p(true)
            // An empty chapters list drops the header and the list node entirely. Only the 28
            // bottom spacer follows.
            if (!chapters.isEmpty()) {
                composer.X(-40861344)
                Q.B(d3.a_2.M(R.string.premium_chapters, composer), null, "\ud83d\udcda", null, null, 22, composer,
                    196992, 26)
                // When game.nextUnreleasedChapter() is null, currentNumber is null. No row is then current, so no row
                // gets the accent border, a release time or a countdown.
                val current = game.nextUnreleasedChapter()
                val currentNumber: Int?
                if (current != null) {
                    currentNumber = current.n
                } else {
                    currentNumber = null
                }
                val listModifier = androidx.compose.foundation.layout.a_2.l(modifier, gap16, 0.0f, 2)
                // Rows in the list column are spaced 10 apart through A.i_2.g(10f), and the column
                // is inset by 16.
                val listPolicy = w_2.a(A.i_2.g(10f), columnAlignment, composer, 6)
                val listKeyHash = composer.P
                val listLocals = composer.m()
                val listMaterialized = j0.a_2.c(composer, listModifier)
                val listConstructor = I0.j.b
                composer.a0()
                if (composer.O) {
                    composer.l(listConstructor)
                } else {
                    composer.k0()
                }
                X.b_2.y(composer, listPolicy, I0.j.f)
                X.b_2.y(composer, listLocals, I0.j.e)
                val listSetKeyHash = I0.j.g
                if (composer.O || composer.L() != listKeyHash) {
                    B3_2.t(listKeyHash, composer, listKeyHash, listSetKeyHash)
                }
                X.b_2.y(composer, listMaterialized, I0.j.d)
                composer.X(805907974)
                // chapters is cast to List<PremiumChapter> and walked in its own order. Nothing
                // here sorts it.
                for (item in chapters as List<PremiumChapter>) {
                    val number = item.n
                    val isCurrent = currentNumber != null && number == currentNumber
                    // nextUnreleasedChapter() is called again for each row, apart from current
                    // above. The target only survives when this row's n also equals currentNumber.
                    val active = game.nextUnreleasedChapter()
                    var countdownTarget: Long?
                    if (active != null) {
                        // An active chapter with tba true passes no time. Otherwise its own releaseAt is
                        // used, falling back to game.nextReleaseAt.
                        if (active.tba) {
                            countdownTarget = null
                        } else {
                            countdownTarget = active.releaseAt
                            if (countdownTarget == null) {
                                countdownTarget = game.nextReleaseAt
                            }
                        }
                    } else {
                        countdownTarget = null
                    }
                    // Only the current chapter gets a release time.
                    val itemNumber = item.n
                    // Worked example: chapters 1 to 3, with chapter 2 next unreleased, releaseAt
                    // null and game.nextReleaseAt T. Row 2 gets T, and rows 1 and 3 get null.
                    // Matching is by n, so rows sharing a number would all count as current.
                    if (currentNumber == null || itemNumber != currentNumber) {
                        countdownTarget = null
                    }
                    // ChapterItem receives changed = 0 and checks all four arguments itself.
                    // isCurrent becomes its showCountdown.
                    ChapterItem(item, isCurrent, countdownTarget, (now.value as Number).toLong(), composer, 0)
                }
                composer.p(false)
                composer.p(true)
            } else {
                composer.X(-47483688)
            }
            composer.p(false)
            // This 28-high spacer ends the root column whether or not chapters were drawn.
            A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(modifier, 28f))
            composer.p(true)
        } else {
            composer.R()
        }
        // Reached on the loaded path and when the body is not drawn. This restart carries 1, while
        // the fallback path's restart carries 0.
        val scope = composer.t()
        if (scope != null) {
            scope.d = PremiumScreenRestart(appContainer, gameId, onBack, onPlay, changed, 1)
        }
    }

    // CommentSectionLambda: the premium page's dismiss button label (kind 5).
    @JvmField
    val actionIcon: @androidx.compose.runtime.Composable androidx.compose.foundation.layout.RowScope.() -> Unit =
        { androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(R.string.cancel)) }
}
