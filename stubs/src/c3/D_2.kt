// Stand-in for WindowInsetsControllerCompat's implementation (under the short name c3.D_2), forwarding to the
// platform WindowInsetsController: W() = systemBarsBehavior "show transient bars by swipe",
// G() = hide the system bars.
package c3

import android.view.WindowInsets
import android.view.WindowInsetsController

class D_2(@JvmField val real: WindowInsetsController?) {
    fun W() { real?.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE }
    fun G() { real?.hide(WindowInsets.Type.systemBars()) }
}
