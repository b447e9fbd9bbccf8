package ads

import app.game.webview.GameWebController as Session

/**
 * Pairs a session with the placement string its ad uses.
 */
data class PendingAd(
    val session: Session,
    val placement: String,
)
