// Stand-in for androidx.webkit.WebSettingsCompat (androidx.webkit is not served): keeps the
// algorithmic-darkening flag per WebSettings, since Robolectric's WebView has no such setting.
package androidx.webkit

import android.webkit.WebSettings
import java.util.WeakHashMap

object WebSettingsCompat {
    private val darkening = WeakHashMap<WebSettings, Boolean>()

    @JvmStatic
    fun setAlgorithmicDarkeningAllowed(settings: WebSettings, allow: Boolean) {
        synchronized(darkening) { darkening[settings] = allow }
    }

    @JvmStatic
    fun isAlgorithmicDarkeningAllowed(settings: WebSettings): Boolean =
        synchronized(darkening) { darkening[settings] ?: true }
}
