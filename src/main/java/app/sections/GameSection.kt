/*
 * Draws a section header for callers that pass a composer. The header sits in a clickable Box that
 * runs onToggle, and See all is passed to SectionHeader as its action.
 */
package app.sections

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.SectionHeader
import com.getpingplay.app.R

/**
 * A grouped section's header in flat form (ScreenContentLambda kind 2): the section code and its
 * game count (a crown when any is premium); a tap runs [onToggle], "See all" runs [onOpen].
 */
@Suppress("UNUSED_PARAMETER")
fun GameSection(code: String, count: Int, isPremium: Boolean, expanded: Boolean, onToggle: () -> Unit, onOpen: () -> Unit, composer: X.o_2, changed: Int) =
    X.runComposable(composer, changed) {
        Box(Modifier.clickable(onClick = onToggle)) {
            // The title joins code and count: code "RPG" with count 12 gives "RPG (12)". The badge
            // is null when no game is premium.
            SectionHeader("$code ($count)", if (isPremium) "\uD83D\uDC51" else null, stringResource(R.string.arena_see_all), onOpen, 6)
        }
    }
