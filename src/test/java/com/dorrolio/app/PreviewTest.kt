/*
 * Plays the current feed game and checks the preview cache in graph.previews and the window's
 * keep-screen-on flag. A start leads to a capture written to previews/<id>.jpg under the
 * activity's cache dir. cachedPreview's version must equal the file's lastModified, and a second
 * run on the same day must leave that timestamp unchanged.
 */
package com.dorrolio.app

import androidx.webkit.WebViewCompat
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Preview thumbnails, keep-screen-on and hidden bars while a feed game is played. */
@RunWith(RobolectricTestRunner::class)
class PreviewTest {

    @Test
    fun playingCapturesAPreviewOnceADayAndKeepsTheScreenOn() {
        val app = TestBackend.App()
        app.dismissPrompt()
        val manager = app.graph.viewManager
        val id = manager.currentGameId!!
        val view = manager.views.getValue(id).webView!!
        fun page(json: String) = assertTrue(WebViewCompat.postWebMessage(view, "DorroLio", json))
        fun keepScreenOn() = app.activity.window.decorView.keepScreenOn
        val file = File(app.activity.cacheDir, "previews/$id.jpg")
        // No preview file exists before the first run, so the file found later comes from this
        // start.
        assertFalse(file.exists())

        page("""{"type":"start"}""")
        // The capture waits 1.6 s into the run.
        app.frames(20)
        assertTrue("no preview written", app.until { app.graph.previews.cachedPreview(id) != null })
        assertTrue(file.length() > 0)
        assertTrue(keepScreenOn())
        // version ties the cache entry to the file's timestamp, so a rewrite would change it.
        assertEquals(file.lastModified(), app.graph.previews.cachedPreview(id)!!.version)

        // Another run the same day keeps the first capture.
        val written = file.lastModified()
        page("""{"type":"gameover","score":3}""")
        app.frames()
        page("""{"type":"start"}""")
        // Thirty frames, more than the first wait, give a second capture every chance to happen
        // before the timestamps are compared.
        app.frames(30)
        assertEquals(written, file.lastModified())

        // Leaving the feed lets the screen turn off again.
        app.tap("Explore")
        assertFalse(keepScreenOn())
    }
}
