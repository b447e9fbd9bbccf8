// Stand-in for Compose's Clipboard (setClipEntry), as creator/ui/DelayedToggleCoroutine names it.
package J0

interface g {
    fun a(clip: android.content.ClipData)
}
