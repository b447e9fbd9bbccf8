/*
 * Holds an action, a modifier and changed flags, and on invoke draws PremiumScreen.ActionButton
 * again with them, using the first argument as its composer.
 */
package b5

import app.premium.ui.PremiumScreen

/** Kind 1: the restart of PremiumScreen.ActionButton with the caller's changed flags. */
@Suppress("UNUSED_PARAMETER")
class e_2(val action: y5.a_2<*>, val modifier: androidx.compose.ui.Modifier, val changed: Int, kind: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        // The stored flags are passed with their lowest bit set.
        PremiumScreen.ActionButton(action, modifier, composer as X.o_2, X.b_2.B(changed or 1))
        return Unit
    }
}
