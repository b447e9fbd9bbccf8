// Stand-in for Compose's Clipboard (setClipEntry), as creator/ui/DelayedToggleCoroutine names it.
package J0

interface g {
    fun a(clip: android.content.ClipData)

    /** The platform clipboard (a.a = the ClipboardManager). */
    val a: Platform get() = throw UnsupportedOperationException("no platform clipboard")

    interface Platform {
        val a: android.content.ClipboardManager
    }
}
