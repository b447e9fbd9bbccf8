package app.game.webview

import android.graphics.Bitmap
import android.view.PixelCopy
import app.ads.saveScaledBitmap
import app.api.ThumbnailStore
import app.api.thumbnailDir
import app.api.thumbnailTimes
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Receives a game capture: a copied [bitmap] is saved (scaled, JPEG) as the preview of [gameId] in
 * [store]'s directory off the main thread, then recycled; a failed copy is only recycled.
 */
class SnapshotCopyListener(
    val bitmap: Bitmap,
    val store: ThumbnailStore,
    val gameId: String,
) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(copyResult: Int) {
        if (copyResult != PixelCopy.SUCCESS) {
            bitmap.recycle()
            return
        }
        (store.first as CoroutineScope).launch {
            val file = File(store.thumbnailDir, "$gameId.jpg")
            val saved = withContext(Dispatchers.IO) { saveScaledBitmap(bitmap, store, gameId, file) }
            bitmap.recycle()
            // The time is recorded only for a saved preview, from the file itself.
            if (saved) {
                store.thumbnailTimes.put(gameId, file.lastModified())
            }
        }
    }
}
