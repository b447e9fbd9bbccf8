/*
 * Receives the game WebView's chrome callbacks: full progress on the current WebView reports the
 * page ready, and console messages are swallowed.
 */
package com.google.android.gms.internal.ads

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebView
import app.game.webview.GameWebController

/**
 * The game WebView's chrome client: a fully loaded page counts as ready (as onPageFinished does)
 * and the page's console is kept out of the log.
 */
class zh(val controller: GameWebController) : WebChromeClient() {
    override fun onProgressChanged(view: WebView, newProgress: Int) {
        // Along with ex.onPageFinished, this can call onPageReady more than once for one load.
        if (newProgress >= 100 && view === controller.webView) controller.onPageReady()
    }

    /**
     * Returning true marks the message handled, so the WebView does not log it.
     */
    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean = true
}
