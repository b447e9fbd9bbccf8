/*
 * Holds three lambdas built once as stored fields, each ignoring its item scope: an 8 dp spacer, a
 * card-coloured placeholder the height of a row, and a padded message in the secondary text
 * colour.
 */
package feed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import com.getpingplay.app.R

/** The feed list's fixed items (TournamentListContent kind 1): header space, loading placeholder, empty text. */
object FeedComposables {
    @JvmField val header = f0.d_2(-1, { _: Any?, c: X.o_2, changed: Int -> X.runComposable(c, changed) { Spacer(Modifier.height(8.dp)) } }, false)
    /**
     * Its extra Int argument is ignored, so every call draws the same placeholder.
     */
    @JvmField val loadingItem = f0.d_2(-1, { _: Any?, _: Int, c: X.o_2, changed: Int ->
        X.runComposable(c, changed) {
            // Order matters: padding first keeps the 16 by 8 dp margin outside the 56 dp box, and
            // clip before background rounds the card colour to 14 dp corners.
            Spacer(Modifier.padding(16.dp, 8.dp).fillMaxWidth().height(56.dp).clip(RoundedCornerShape(14.dp)).background(AppColors.card))
        }
    }, false)
    @JvmField val empty = f0.d_2(-1, { _: Any?, c: X.o_2, changed: Int ->
        X.runComposable(c, changed) { Text(stringResource(R.string.arena_feed_empty_body), Modifier.padding(24.dp), color = AppColors.textSecondary) }
    }, false)
}
