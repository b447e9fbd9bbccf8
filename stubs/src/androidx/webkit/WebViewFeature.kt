// Stand-in for androidx.webkit.WebViewFeature (androidx.webkit is not served): the features the
// app asks about are the ones the other webkit stand-ins provide on top of Robolectric's WebView.
package androidx.webkit

object WebViewFeature {
    const val DOCUMENT_START_SCRIPT = "DOCUMENT_START_SCRIPT"
    const val WEB_MESSAGE_LISTENER = "WEB_MESSAGE_LISTENER"
    const val ALGORITHMIC_DARKENING = "ALGORITHMIC_DARKENING"

    private val supported = setOf(DOCUMENT_START_SCRIPT, WEB_MESSAGE_LISTENER, ALGORITHMIC_DARKENING)

    /**
     * Any other feature gives false here, whatever the WebView supports.
     */
    @JvmStatic
    fun isFeatureSupported(feature: String): Boolean = feature in supported
}
