/*
 * Item content drawing LiveSectionHeader with the resolved title; the live flag is set only when
 * key equals live exactly.
 */
package tournaments

import androidx.compose.ui.res.stringResource
import app.tournament.ui2.LiveSectionHeader

/** A tournament list section's title ([titleRes]); the "live" section gets the live dot. */
class SectionTitle(val key: String, val titleRes: Int) : (Any?, X.o_2, Int) -> Unit {
    override fun invoke(itemScope: Any?, composer: X.o_2, changed: Int) {
        X.runComposable(composer, changed) { LiveSectionHeader(stringResource(titleRes), key == "live") }
    }
}
