/*
 * Draws a white auto-mirrored back arrow described by the back string, gated on a check built from
 * the changed flags; otherwise it calls c.R.
 */
package n5

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.getpingplay.app.R

/** Kind 1: the premium page's back button icon (PremiumScreen.backIconLambda), white arrow labelled "back". */
@Suppress("UNUSED_PARAMETER")
class f_2(kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Both arguments come untyped; composer must be X.o_2 and changed an Int.
        val c = composer as X.o_2
        // The first argument is bit 0 of changed, and the second is true unless the low two bits
        // equal 2: changed 2 gives (0, false), changed 3 gives (1, true).
        if (c.O((changed as Int) and 1, (changed and 3) != 2)) {
            X.runComposable(c, changed) { Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back), tint = Color.White) }
        } else {
            c.R()
        }
        return Unit
    }
}
