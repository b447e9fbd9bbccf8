// Stand-in for ViewCompat's insets listener setter (androidx.core is not served): the view's own.
package app.compat

import android.view.View

object ViewInsetsApi {
    fun setApplyInsetsListener(view: View, listener: View.OnApplyWindowInsetsListener?) =
        view.setOnApplyWindowInsetsListener(listener)
}
