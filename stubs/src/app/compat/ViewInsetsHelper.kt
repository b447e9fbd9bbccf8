// Stand-in for ViewCompat's insets animation callback setter (androidx.core is not served): the view's own.
package app.compat

import android.view.View
import android.view.WindowInsetsAnimation

object ViewInsetsHelper {
    fun setInsetsCallback(view: View, callback: WindowInsetsAnimation.Callback?) =
        view.setWindowInsetsAnimationCallback(callback)
}
