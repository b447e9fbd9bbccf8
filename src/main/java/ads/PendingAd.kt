/*
 * Bundles a session with a placement string as one immutable value.
 */
package ads

import app.game.webview.GameWebController as Session

data class PendingAd(
    @JvmField val session: Session,
    @JvmField val placement: String,
)
