/*
 * Delivers a page message on the main thread. target must be a GameWebController, or run throws
 * ClassCastException.
 */
package app.tasks

import app.game.webview.GameWebController

/** A page message handed to the main thread (kind 2: the controller handles it). */
class MessageRunnable(private val kind: Int, private val target: Any, private val message: String) : Runnable {
    override fun run() {
        (target as GameWebController).postMessage(message)
    }
}
