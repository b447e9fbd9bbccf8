// Stand-in for androidx.core.splashscreen (not served): the window shows no splash under
// Robolectric, so installing it only hands back the screen object.
package androidx.core.splashscreen

import android.app.Activity

class SplashScreen private constructor(val activity: Activity) {
    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}
