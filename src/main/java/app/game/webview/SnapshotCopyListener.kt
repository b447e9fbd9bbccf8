/*
 * Finishes a PixelCopy of a game screen into bitmap. A successful copy is handed, with store and
 * gameId, to ActionCoroutine launched in the scope held by store.first; any other result recycles
 * the bitmap at once.
 */
package app.game.webview

import android.graphics.Bitmap
import android.view.PixelCopy
import app.actions.ActionCoroutine
import app.api.ThumbnailStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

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
        // Nothing was copied, so the bitmap is freed immediately.
        if (copyResult != PixelCopy.SUCCESS) {
            bitmap.recycle()
            return
        }
        // ActionCoroutine case 15: saved off the main thread, recycled, its time recorded when saved.
        (store.first as CoroutineScope).launch { ActionCoroutine(store, gameId, bitmap, 15)(this) }
    }
}
