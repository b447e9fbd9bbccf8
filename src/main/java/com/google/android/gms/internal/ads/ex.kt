/*
 * Runs the game WebView's navigation and loading callbacks for GameWebController. Requests to the
 * controller's originHost are answered locally, by assetLoader when one is set and otherwise by
 * the interceptor. Links to other hosts are cancelled, and https or http main-frame ones open in
 * another app. Load errors and renderer loss change controller state only when they come from the
 * WebView the controller currently holds, so a released older view cannot overwrite it.
 */
package com.google.android.gms.internal.ads

import android.content.Intent
import android.net.Uri
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.game.webview.GameWebController
import app.game.webview.PageState
import com.getpingplay.app.R
import errors.ErrorMessage

/**
 * The game WebView's client ([kind] 1): serves the game's origin (bundled assets or the remote
 * game through its asset path handler), reports the page ready when it finishes loading, turns a
 * failed main-frame load into the controller's error and a dead renderer into a crash, which is
 * recovered by a new WebView in the foreground. Links to other hosts open outside the app.
 */
class ex(val kind: Int, val controller: GameWebController) : WebViewClient() {

    /**
     * Compares identity with controller.webView; a null view or an older WebView is never current.
     */
    private fun isCurrent(view: WebView?) = view != null && view === controller.webView

    override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
        val url = request.url
        // Requests for any other host return null and go to the network unchanged.
        if (url.host == null || url.host != controller.originHost) return null
        val remote = controller.assetLoader
        if (remote != null) {
            // Path "/game/index.html" with query "v=2" is passed to the handler as
            // "game/index.html?v=2".
            val path = (url.encodedPath ?: "/").trimStart('/')
            val query = url.encodedQuery
            return remote.handle(if (query != null) "$path?$query" else path)
        }
        return controller.interceptor.shouldInterceptRequest(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        // Same-origin navigation stays in the WebView.
        if (url.host == controller.originHost) return false
        // Only a user's main-frame navigation leaves the app; anything else is dropped.
        if (request.isForMainFrame && (url.scheme == "https" || url.scheme == "http")) {
            runCatching {
                // NEW_TASK lets the start work from a non-activity context. runCatching drops the
                // failure when no app can open the link.
                view.context.startActivity(Intent(Intent.ACTION_VIEW, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            }
        }
        // Returning true cancels the load in the WebView for every other host, including schemes
        // that are not opened.
        return true
    }

    override fun onPageFinished(view: WebView, url: String?) {
        // Only a finished page on the origin host counts, so a blank page or another host does not
        // mark the game ready.
        if (isCurrent(view) && url != null && Uri.parse(url).host == controller.originHost) controller.onPageReady()
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Errors on sub-resources are ignored; only the main document's failure becomes the
        // generic game error.
        if (isCurrent(view) && request.isForMainFrame) {
            controller.setError(ErrorMessage(R.string.game_error_generic, emptyList()))
        }
    }

    override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse) {
        // Only statuses of 400 and above on the main document raise the error.
        if (isCurrent(view) && request.isForMainFrame && errorResponse.statusCode >= 400) {
            controller.setError(ErrorMessage(R.string.game_error_generic, emptyList()))
        }
    }

    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        // A renderer gone from an older WebView only needs that view dropped.
        if (!isCurrent(view)) return true
        // The order matters. The state becomes Crashed first, then the dead WebView is released,
        // then a reload is made only in the foreground; a background crash waits as Crashed.
        controller.state.value = PageState.Crashed
        controller.releaseWebView()
        if (controller.inForeground) controller.reload()
        // Returning true tells the WebView the loss was handled, so the app process keeps running.
        return true
    }
}
