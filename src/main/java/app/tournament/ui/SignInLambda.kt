/*
 * Holds two composable bodies in one class, chosen by kind. The two public constructors set kind
 * to 0 for a CatalogGame and 1 for a sign-in callback. Kind 0 fills a box with the game's icon
 * text, sized from the box height, then an optional network image and, when showBody is true, a
 * gradient overlay plus a column with the title and "@" handle. The other kind builds a padded,
 * clipped card column with title and body string resources and a SignInButton. Each node goes
 * through the same order: a0, then l(nodeFactory) or k0 depending on composer.O, then y writes for
 * the policy, locals, key hash and modifier, then the children, then p(true).
 */
package app.tournament.ui

import A.p_2
import A.w_2
import T.a1_2
import T.b1_2
import T.c1
import X.o_2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import app.auth.ui.SignInButtons
import app.image.NetworkImage
import app.theme.Palette
import app.tournament.CatalogGame
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.B3_2

class SignInLambda private constructor(
    val kind: Int,
    val content: Any,
    val showBody: Boolean,
) : (Any?, Any?, Any?) -> Any? {

    /**
     * In this form, showBody decides whether the gradient and the title column are drawn over the
     * game card.
     */
    constructor(game: CatalogGame, showBody: Boolean) : this(0, game, showBody)

    /**
     * In this form, showBody is passed straight to SignInButton and hides nothing in this class.
     */
    constructor(onSignIn: () -> Unit, showBody: Boolean) : this(1, onSignIn, showBody)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        // Only the two public constructors can run, so kind is 0 or 1, and content always has the
        // type that the matching branch casts to.
        when (kind) {
            0 -> {
                val game = content as CatalogGame
                val scope = p0 as BoxWithConstraintsScope
                val composer = p1 as o_2
                var changed = p2 as Int
                // The flags follow the same rule as the box thumbnail lambda: when the bits masked
                // by 6 are clear, 4 is ORed in if g(scope) is true and 2 otherwise.
                if ((changed and 6) == 0) {
                    changed = changed or if (composer.g(scope)) 4 else 2
                }
                // For the icon size, a 100 dp box gives 38, a 50 dp box gives 19 raised to 28, and
                // a 400 dp box gives 152 lowered to 120.
                if (composer.O(changed and 1, (changed and 0x13) != 18)) {
                    // Icon text size follows the box height, kept between 28 and 120
                    val iconSize = h4.a_2.A((scope.maxHeight.value * 0.38f).coerceIn(28.0f, 120.0f), 4294967296L)
                    // This one fillMaxSize modifier is reused for the icon box, the image and the
                    // gradient overlay.
                    val fillModifier = Modifier.fillMaxSize()
                    val boxPolicy = p_2.d(Alignment.Center, false)
                    // The key hash and the locals are read before a0 and then written into the
                    // node through the y and t calls below.
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val boxModifier = j0.a_2.c(composer, fillModifier)
                    val nodeFactory = I0.j.b
                    composer.a0()
                    // The same composer.O flag also forces the key-hash write below, even when L
                    // already matches.
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = I0.j.f
                    X.b_2.y(composer, boxPolicy, setPolicy)
                    val setLocals = I0.j.e
                    X.b_2.y(composer, localMap, setLocals)
                    val setKeyHash = I0.j.g
                    // Otherwise t runs only when L returns a value different from keyHash.
                    if (composer.O || composer.L() != keyHash) {
                        B3_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = I0.j.d
                    X.b_2.y(composer, boxModifier, setModifier)
                    val iconText = game.iconText
                    val imageUrl = game.imageUrl
                    // The icon text is the only child placed before p(true), so it is drawn even
                    // when the image is missing or fails to show.
                    a1_2.b(iconText, null, 0L, iconSize, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 0, 0, 131062)
                    // p(true) comes right after the icon text, so the image and the overlay below
                    // are emitted after it, not inside the icon box.
                    composer.p(true)
                    // When imageUrl is null, only X with another key runs, and the icon text is
                    // left as the visible content.
                    if (imageUrl != null) {
                        composer.X(617092733)
                        NetworkImage.show(imageUrl, fillModifier, composer, 1573296, 1976)
                    } else {
                        composer.X(615031977)
                    }
                    composer.p(false)
                    // When showBody is false, the else branch calls X with the same key as the
                    // empty image branch, and no overlay or text is emitted.
                    if (showBody) {
                        composer.X(617370369)
                        val overlayAlignment = Alignment.BottomStart
                        val boxScope = androidx.compose.foundation.layout.b_2.a
                        val base = Modifier
                        // The shade is aligned to the bottom start and then stretched by
                        // fillModifier, so the gradient spans the whole box.
                        val shadeModifier = boxScope.a(base, overlayAlignment).then(fillModifier)
                        // Darkening gradient behind the title and handle
                        val stops = arrayOf(
                            Pair(0.55f, q0.p_2(q0.p_2.f)),
                            Pair(1.0f, q0.p_2(q0.p_2.b(0.65f, q0.p_2.b))),
                        )
                        // The gradient colors change at positions 0.55 and 1.0, so the first color
                        // covers at least the first 55 percent of its length.
                        p_2.a(shadeModifier.background(n3.d_2.g(*stops)), composer, 0)
                        val columnModifier = androidx.compose.foundation.layout.a_2.j(boxScope.a(base, overlayAlignment), 10f)
                        val columnPolicy = w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                        // The column repeats the node sequence with its own policy, key hash,
                        // locals and modifier, but reuses nodeFactory and the setters from the
                        // icon box.
                        val columnKeyHash = composer.P
                        val columnLocals = composer.m()
                        val columnContent = j0.a_2.c(composer, columnModifier)
                        composer.a0()
                        if (composer.O) {
                            composer.l(nodeFactory)
                        } else {
                            composer.k0()
                        }
                        X.b_2.y(composer, columnPolicy, setPolicy)
                        X.b_2.y(composer, columnLocals, setLocals)
                        if (composer.O || composer.L() != columnKeyHash) {
                            B3_2.t(columnKeyHash, composer, columnKeyHash, setKeyHash)
                        }
                        X.b_2.y(composer, columnContent, setModifier)
                        val title = game.title
                        val textColor = q0.p_2.c
                        val titleWeight = FontWeight.Bold
                        // The title uses the shared textColor in bold, and the handle line below
                        // reuses that color, changed through q0.p_2.b with 0.8.
                        a1_2.b(title, null, textColor, h4.a_2.u(15), titleWeight, null, 0L, null, null, 0L, 2, false, 1, 0,
                            null, null, composer, 200064, 3120, 120786)
                        // The handle is always prefixed with "@" before it is passed on.
                        a1_2.b("@" + game.handle, null, q0.p_2.b(0.8f, textColor), h4.a_2.u(12), null, null, 0L, null,
                            null, 0L, 0, false, 1, 0, null, null, composer, 3456, 3072, 122866)
                        // p(true) ends the title column here, and the p(false) after the branch
                        // follows the X call on either path.
                        composer.p(true)
                    } else {
                        composer.X(615031977)
                    }
                    composer.p(false)
                } else {
                    // When O returns false, R is called and neither the icon box nor the overlay
                    // is emitted.
                    composer.R()
                }
            }
            else -> {
                // This branch does not use p0, so it skips the g(scope) step and reads changed
                // exactly as passed.
                val onSignIn = content as () -> Unit
                val composer = p1 as o_2
                val changed = p2 as Int
                // For example, changed 16 gives 16 and 0x11 equal to 16, so O's second argument is
                // false, while changed 0 makes it true.
                if (composer.O(changed and 1, (changed and 0x11) != 16)) {
                    // These two values are reused in the card spacing, the clip shape, the inner
                    // 14 step and the spacer below.
                    val widePadding = 16f
                    val narrowPadding = 10f
                    val base = Modifier
                    // The calls run in this order: spacing, full width, clip to a shape built from
                    // 16, the a_2.b call with cardBackground and RectangleShape, and finally the
                    // 14 step.
                    val cardModifier = androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.a_2.n(base, widePadding, narrowPadding, widePadding, 0.0f, 8)
                                .fillMaxWidth(1.0f)
                                .clip(I.e_2.b(widePadding)),
                            Palette.cardBackground,
                            RectangleShape,
                        ),
                        14f,
                    )
                    val columnPolicy = w_2.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val keyHash = composer.P
                    val localMap = composer.m()
                    val columnModifier = j0.a_2.c(composer, cardModifier)
                    val nodeFactory = I0.j.b
                    composer.a0()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    X.b_2.y(composer, columnPolicy, I0.j.f)
                    X.b_2.y(composer, localMap, I0.j.e)
                    val setKeyHash = I0.j.g
                    if (composer.O || composer.L() != keyHash) {
                        B3_2.t(keyHash, composer, keyHash, setKeyHash)
                    }
                    X.b_2.y(composer, columnModifier, I0.j.d)
                    // Both texts come from string resources through M, and their styles come from
                    // the typography that composer.k reads.
                    val title = d3.a_2.M(R.string.tournament_signin_title, composer)
                    val titleColor = q0.p_2.c
                    val typography = c1.a
                    a1_2.b(title, null, titleColor, 0L, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composer.k(typography) as b1_2).i, composer, 384, 0, 65530)
                    a1_2.b(d3.a_2.M(R.string.tournament_signin_body, composer), null, Palette.secondaryText, 0L, null, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, (composer.k(typography) as b1_2).l, composer, 0, 0, 65530)
                    A.b_2.d(composer, androidx.compose.foundation.layout.d_2.f(base, narrowPadding))
                    // The click handler is the onSignIn passed to the constructor, and showBody
                    // only reaches the button through this call.
                    SignInButtons.SignInButton(0, composer, null, onSignIn, showBody)
                    composer.p(true)
                } else {
                    composer.R()
                }
            }
        }
        return Unit
    }
}
