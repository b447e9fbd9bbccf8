// Stand-in for an obfuscated context helper holder (app.nav.o_2): q(context) = the Activity that the
// context wraps (PlusUiKt.findActivity), or null.
package app.nav

import android.app.Activity
import android.content.Context

object o_2 {
    @JvmStatic fun q(context: Context): Activity? = PlusUiKt.findActivity(context)
}
