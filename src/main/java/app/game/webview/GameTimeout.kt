/*
 * Each kind re-checks the controller's state when it fires, so a timer whose condition has passed,
 * such as a page that already loaded, does nothing.
 */
package app.game.webview

import com.getpingplay.app.R
import errors.ErrorMessage

/**
 * The controller's delayed actions, by [kind]: 0 pauses a page that became ready in the
 * background, 1 ends a load that took too long with an error, 2 prefetches a run ticket once the
 * game has been in the foreground for a second (requestTicket throttles repeated swipes to one request
 * in 30 s), so a run started next has its ticket at hand.
 */
class GameTimeout(private val controller: GameWebController, private val kind: Int) : Runnable {
    override fun run() {
        // Timers still pending after destroy do nothing.
        if (controller.destroyed) return
        when (kind) {
            0 -> if (!controller.inForeground && controller.pageState == PageState.Ready) controller.pauseWebView()
            // Only a page still Loading is failed, using the generic error string with no
            // arguments.
            1 -> if (controller.pageState == PageState.Loading) controller.setError(ErrorMessage(R.string.game_error_generic, emptyList()))
            else -> if (controller.inForeground) controller.requestTicket()
        }
    }
}
