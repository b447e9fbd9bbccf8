package app.game.webview

import android.webkit.WebView
import app.tournament.SaveParams

/**
 * Loads the controller's URL with its `pp_save` param replaced by the given save,
 * when the save matches [SaveParams.pattern]; otherwise loads the URL unchanged.
 *
 * Every existing `pp_save` is stripped before ours is appended.
 */
class SaveUrlInjector(
    // Owner + captured view and load id so a stale call (after destroy, after a
    // view swap, or after a newer load started) does nothing.
    val owner: GameWebController,
    val webView: WebView,
    val loadId: Int,
) : (String?) -> Unit {

    override fun invoke(save: String?) {
        if (owner.destroyed) return
        // Identity check, so a swapped-in view with an equal state still counts as stale.
        if (owner.webView !== webView) return
        if (owner.loadCount != loadId) return
        var url = owner.url
        // A null or non-matching save loads the URL as it stands.
        if (save != null && SaveParams.pattern.matches(save)) {
            val hash = url.indexOf('#')
            val body = if (hash >= 0) url.substring(0, hash) else url
            val frag = if (hash >= 0) url.substring(hash) else ""
            // Empty pieces are dropped, so a URL with no query or a stray '&' still comes out
            // clean.
            val params = body.substringAfter('?', "").split('&')
                .filter { p -> p.isNotEmpty() && p.substringBefore('=') != "pp_save" }
            // For example, "a?x=1&pp_save=old#f" with "new" becomes "a?x=1&pp_save=new#f".
            url = body.substringBefore('?') + "?" +
                (params + "pp_save=$save").joinToString("&") + frag
        }
        webView.loadUrl(url)
    }
}
