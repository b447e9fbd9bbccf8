/*
 * Provides many small numbered bodies through one Function2 object, where the screen value fixed
 * at construction selects the body that invoke runs. Drawing bodies take a Composer and Int flags,
 * ask shouldRender, then either draw through IconImage or TextLabel with strings from UiResources
 * or call skipRender instead. A few bodies ignore the incoming flags and call another composable
 * function with ComposeUtils.changedFlags(1). Key bodies read Game.id or Pair.first, and every
 * screen outside 0 to 28 joins strings. The only state is the immutable screen, so callers must
 * pass the argument types that the chosen screen expects.
 */
package app.premium.ui

import androidx.compose.foundation.layout.d_2
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Circle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Star
import androidx.compose.ui.Modifier

import com.getpingplay.app.R

import dividers.Divider


import app.tournament.Game

import graphics.ColorHolder

import resources.UiResources

import runtime.ComposeUtils
import runtime.Composer
import runtime.shouldRender
import runtime.skipRender

import theme.Palette

import widgets.IconImage
import widgets.TextLabel

/**
 * Two-argument lambdas compiled into one class; `screen` picks the body. Most bodies
 * draw an icon or a text label with the given composer and return [Unit]; a few return
 * an item key, and the last one joins parts with ", ".
 */
class ScreenComposables(val screen: Int) : Function2<Any?, Any?, Any?> {
    // The first argument is ignored.
    constructor(ignored: Int, screen: Int) : this(screen)

    /**
     * Each branch casts first and second to its own types, so an argument of the wrong type makes
     * the cast throw ClassCastException before any drawing happens. Drawing and delegating
     * branches return Unit, and key branches return the read value.
     */
    override fun invoke(first: Any?, second: Any?): Any? { return when (screen) { 0 -> {
            val composer = first as Composer
            val flags = second as Int
            // The low bit goes in as the first argument, and the second is false only when the two
            // low bits are exactly 2. For example, flags 3 gives (1, true), flags 2 gives (0,
            // false), and flags 0 gives (0, true).
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                // The tint is ColorHolder.withAlpha(0.9f, baseColor). The other back icons in
                // screens 6, 7, 11 and 16 pass baseColor directly.
                IconImage.draw(Icons.AutoMirrored.Filled.ArrowBack, UiResources.string(R.string.back, composer), null,
                        ColorHolder.withAlpha(0.9f, ColorHolder.baseColor), composer, 3072, 4)
            } else composer.skipRender()
            Unit } 1 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                TextLabel.draw(UiResources.string(R.string.premium_exit_title, composer), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else composer.skipRender()
            Unit } 2 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                TextLabel.draw(UiResources.string(R.string.premium_exit_body, composer), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else composer.skipRender()
            Unit } 3 -> {
            val composer = first as Composer
            // The flags value is discarded, but the cast still runs, so a non-Int second argument
            // throws here.
            second as Int
            // This branch draws nothing by itself and does not check shouldRender. Screens 4 and 5
            // follow the same pattern with renderPremiumHeader and renderNewChapterBadge.
            observeViewAttach(ComposeUtils.changedFlags(1), composer)
            Unit } 4 -> {
            val composer = first as Composer
            second as Int
            renderPremiumHeader(ComposeUtils.changedFlags(1), composer)
            Unit } 5 -> {
            val composer = first as Composer
            second as Int
            renderNewChapterBadge(ComposeUtils.changedFlags(1), composer)
            Unit } 6 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                // Screens 6, 7, 11 and 16 have identical bodies. Changing one of them does not
                // change the others.
                IconImage.draw(Icons.AutoMirrored.Filled.ArrowBack, UiResources.string(R.string.back, composer), null,
                        ColorHolder.baseColor, composer, 3072, 4)
            } else composer.skipRender()
            Unit } 7 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                IconImage.draw(Icons.AutoMirrored.Filled.ArrowBack, UiResources.string(R.string.back, composer), null,
                        ColorHolder.baseColor, composer, 3072, 4)
            } else composer.skipRender()
            Unit } 8 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                // This is the only text label here whose trailing numeric arguments differ from
                // the shared 0, false, 0, 0 / 0, 0, 131070 pattern used by the other labels.
                TextLabel.draw(UiResources.string(R.string.search_placeholder, composer), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 2, false, 1, 0, null, null, composer, 0, 3120, 120830)
            } else composer.skipRender()
            Unit } 9 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                // The circle has a null content description and a 0L tint. Screen 10 also passes
                // 0L as its tint.
                IconImage.draw(Icons.Filled.Circle, null, null, 0L, composer, 48, 12)
            } else composer.skipRender()
            Unit } 10 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                IconImage.draw(Icons.Filled.Close, UiResources.string(R.string.clear, composer), null, 0L, composer, 0, 12)
            } else composer.skipRender()
            Unit } 11 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                IconImage.draw(Icons.AutoMirrored.Filled.ArrowBack, UiResources.string(R.string.back, composer), null,
                        ColorHolder.baseColor, composer, 3072, 4)
            } else composer.skipRender()
            Unit } 12 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                // Screens 12 and 13 are a pair of states. The filled heart is described as unlike
                // and uses Palette.likedTint, while the outline heart is described as like and
                // uses baseColor.
                IconImage.draw(Icons.Filled.Favorite, UiResources.string(R.string.unlike, composer), null,
                        Palette.likedTint, composer, 0, 4)
            } else composer.skipRender()
            Unit } 13 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                IconImage.draw(Icons.Filled.FavoriteBorder, UiResources.string(R.string.like, composer), null,
                        ColorHolder.baseColor, composer, 3072, 4)
            } else composer.skipRender()
            Unit } 14 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                // Screens 14 and 15 mirror the like pair. The filled bookmark uses
                // Palette.savedTint with the remove text, and the outline bookmark uses baseColor
                // with the save text.
                IconImage.draw(Icons.Filled.Bookmark, UiResources.string(R.string.remove_from_saved, composer), null,
                        Palette.savedTint, composer, 0, 4)
            } else composer.skipRender()
            Unit } 15 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                IconImage.draw(Icons.Filled.BookmarkBorder, UiResources.string(R.string.save, composer), null,
                        ColorHolder.baseColor, composer, 3072, 4)
            } else composer.skipRender()
            Unit } 16 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                IconImage.draw(Icons.AutoMirrored.Filled.ArrowBack, UiResources.string(R.string.back, composer), null,
                        ColorHolder.baseColor, composer, 3072, 4)
            } else composer.skipRender()
            Unit } 17 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                TextLabel.draw(UiResources.string(R.string.player_name_title, composer), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else composer.skipRender()
            Unit } 18 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                TextLabel.draw(UiResources.string(R.string.player_name_hint, composer), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else composer.skipRender()
            Unit } 19 -> {
            // Draws nothing; only skips when rendering is not needed.
            val composer = first as Composer
            val flags = second as Int
            if (!composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                composer.skipRender()
            }
            Unit } 20 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                TextLabel.draw(UiResources.string(R.string.language_title, composer), null, 0L, 0L, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
            } else composer.skipRender()
            Unit } 21 -> {
            val composer = first as Composer
            second as Int
            // As in screen 3, the incoming flags are replaced by ComposeUtils.changedFlags(1)
            // before calling Divider.
            Divider(ComposeUtils.changedFlags(1), composer)
            Unit } 22 -> {
            // Screens 22 to 25 cast first to Int only to check its type, then discard it. The
            // result depends only on second.
            first as Int
            val g = second as Game
            g.id } 23 -> {
            first as Int
            // The pair is cast with star projections, so any pair is accepted. For example,
            // Pair("a", 3) returns "a", and a pair whose first value is null returns null.
            val c = second as Pair<*, *>
            c.first } 24 -> {
            first as Int
            val g = second as Game
            g.id } 25 -> {
            first as Int
            val g = second as Game
            g.id } 26 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                // The only difference from the other back icons is the string resource,
                // tournaments_back instead of back.
                IconImage.draw(Icons.AutoMirrored.Filled.ArrowBack, UiResources.string(R.string.tournaments_back, composer), null,
                        ColorHolder.baseColor, composer, 3072, 4)
            } else composer.skipRender()
            Unit } 27 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                val icon = Icons.Filled.Star
                val tint = Palette.primarySectionTint
                // Screens 27 and 28 pass the same d_2.l(Modifier, 18) result and the same numeric
                // arguments. They differ only in the icon and the Palette tint.
                IconImage.draw(icon, null, d_2.l(Modifier, 18), tint, composer, 432, 0)
            } else composer.skipRender()
            Unit } 28 -> {
            val composer = first as Composer
            val flags = second as Int
            if (composer.shouldRender(flags and 1, (flags and 3) != 2)) {
                val icon = Icons.Filled.EmojiEvents
                val tint = Palette.secondarySectionTint
                IconImage.draw(icon, null, d_2.l(Modifier, 18), tint, composer, 432, 0)
            } else composer.skipRender()
            Unit } else -> {
            // Joins the accumulated text and the next part with ", ".
            val acc = first as String
            val element = second as Any
            // With acc "" and element 5 the result is "5", and with acc "a" and element "b" it is
            // "a, b". A null element fails the cast to Any. An accumulator left empty by earlier
            // empty parts also takes the first branch, so no leading separator appears.
            if (acc.length == 0) element.toString() else acc + ", " + element } } }
}
