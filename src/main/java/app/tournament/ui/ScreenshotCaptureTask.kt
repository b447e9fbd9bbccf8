/*
 * Waits 1.6 seconds, then copies the on-screen pixels inside the rectangle from rectProvider into
 * a new bitmap with PixelCopy. The bitmap goes to a SnapshotCopyListener together with the store
 * and the game id. The task returns early when it is disabled, when capturedAt shows a capture
 * under a day old, when the rectangle is null or under 16 pixels on a side, or when no Activity
 * window is found.
 */
package app.tournament.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import app.api.ThumbnailStore
import app.api.capturedAt
import app.game.webview.SnapshotCopyListener
import app.tournament.CatalogGame
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScreenshotCaptureTask(
    val enabled: Boolean,
    val session: ThumbnailStore,
    val info: CatalogGame,
    val rectProvider: () -> Rect?,
    val view: View,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!enabled) {
            return
        }
        // Skip when a snapshot of this game was taken within the last day
        val last = session.capturedAt[info.id]
        // For example, a capture 3,600,000 ms ago is under 86,400,000, so the task skips; a game
        // with no entry passes this check.
        if (last != null && System.currentTimeMillis() - last < 86400000L) {
            return
        }
        delay(1600L)
        // The rectangle is read only after the delay, so it reflects the layout at that moment.
        val rect = rectProvider() ?: return
        val gameId = info.id
        // Walk the context chain up to the hosting activity
        var context: Context = view.context
        var activity: Activity? = null
        // Stops at the first Activity, or at the first context that is not a ContextWrapper, which
        // leaves activity null and captures nothing.
        while (true) {
            if (context is Activity) {
                activity = context
                break
            }
            if (context !is ContextWrapper) {
                break
            }
            context = context.baseContext
        }
        if (activity != null) {
            val window = activity.window
            if (window == null || rect.width() < 16 || rect.height() < 16) {
                return
            }
            // The bitmap matches the rectangle's size, so a 200 by 100 rectangle gives a 200 by
            // 100 ARGB_8888 bitmap.
            val bitmap = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888)
            try {
                // The listener is called through a Handler on the main looper. This task recycles
                // the bitmap only if request throws IllegalArgumentException.
                PixelCopy.request(window, rect, bitmap, SnapshotCopyListener(bitmap, session, gameId),
                    Handler(Looper.getMainLooper()))
            } catch (e: IllegalArgumentException) {
                bitmap.recycle()
            }
        }
    }
}
