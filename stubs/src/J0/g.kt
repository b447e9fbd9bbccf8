// Stand-in for Compose's Clipboard (setClipEntry), as creator/ui/DelayedToggleCoroutine names it.
package J0

interface g {
    /** setClipEntry, a suspend call: COROUTINE_SUSPENDED while it resumes [completion] later. */
    fun a(clip: android.content.ClipData, completion: n5.c_2): Any?

    /** The platform clipboard (a.a = the ClipboardManager). */
    val a: Platform get() = throw UnsupportedOperationException("no platform clipboard")

    interface Platform {
        val a: android.content.ClipboardManager
    }
}
