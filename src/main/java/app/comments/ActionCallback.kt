/*
 * Turns a string into something the user sees: mode 0 shows it as a short toast, and any other
 * mode opens it through openUrl.
 */
package app.comments

import android.content.Context
import android.widget.Toast
import app.nav.openUrl

class ActionCallback(
    private val context: Context,
    private val mode: Int,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (mode) {
            0 -> Toast.makeText(context, value, Toast.LENGTH_SHORT).show()
            else -> openUrl(context, value)
        }
    }
}
