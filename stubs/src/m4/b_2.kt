// Stand-in for androidx.core's WindowInsetsControllerCompat (under the short name m4.b_2; androidx.core is not
// served): built from a window and a view, m is its implementation over the window's platform
// WindowInsetsController (real).
package m4

import android.view.View
import android.view.Window
import android.view.WindowInsetsController

class b_2(window: Window, @Suppress("UNUSED_PARAMETER") view: View) {
    @JvmField val real: WindowInsetsController? = window.insetsController
    @JvmField val m: c3.D_2 = c3.D_2(real)
}
