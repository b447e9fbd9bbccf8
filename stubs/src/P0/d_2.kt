// Stand-in for Compose's scroll-capture callback (Android-only, internal): a(session, captureArea) is
// onScrollCaptureImageRequest, answering the area it drew.
package P0

import android.view.ScrollCaptureSession
import androidx.compose.ui.unit.IntRect

interface d_2 {
    suspend fun a(session: ScrollCaptureSession, captureArea: IntRect): IntRect
}
