// Stand-in for Compose's Clipboard (setClipEntry), as creator/ui/DelayedToggleCoroutine names it.
package J0

import kotlin.coroutines.Continuation

interface g {
    /** setClipEntry, a suspend call: COROUTINE_SUSPENDED while it resumes [completion] later. */
    fun a(clip: android.content.ClipData, completion: Continuation<Any?>): Any?

    /** The platform clipboard (a.a = the ClipboardManager). */
    val a: Platform get() = throw UnsupportedOperationException("no platform clipboard")

    /**
     * The default getter of a throws rather than giving the platform clipboard, which Compose's
     * Android Clipboard exposes as its nativeClipboard.
     */
    interface Platform {
        val a: android.content.ClipboardManager
    }
}
