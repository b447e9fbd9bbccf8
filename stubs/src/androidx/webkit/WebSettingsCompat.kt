// Stand-in for androidx.webkit.WebSettingsCompat (androidx.webkit is not served): Robolectric's
// WebView has no algorithmic-darkening setting, so the flag is taken and has no effect.
package androidx.webkit

import android.webkit.WebSettings

object WebSettingsCompat {
    @JvmStatic
    fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {}
}
