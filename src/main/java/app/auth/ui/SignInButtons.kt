package app.auth.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.creator.ui.actionButton

/** The Google sign-in button as compiled-form cards call it. */
object SignInButtons {
    /** GoogleSignInButton in flat form; a null [modifier] is the plain Modifier. */
    @JvmStatic
    fun SignInButton(changed: Int, composer: Composer, modifier: Modifier?, onSignIn: Function0<*>, busy: Boolean) =
        actionButton(changed, composer, modifier ?: Modifier, onSignIn, busy)
}
