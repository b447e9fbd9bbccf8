/*
 * Runs one of three actions against a single GameWebController, chosen by kind. Kind 0 marks the
 * controller attached and returns a DisposeHandle that holds it. Kind 1 records the result of a
 * RunTicket lookup in the controller's ticketTracker and applies any ticket it receives. Any other
 * kind posts the string argument to the controller's handler through a MessageRunnable. Every kind
 * except 0 returns Unit.
 */
package app.tournament.ui

import android.os.SystemClock
import app.effects.DisposeHandle
import app.game.webview.GameWebController
import app.tasks.MessageRunnable
import app.tournament.RunTicket

class ViewStateLambda(
    val owner: GameWebController,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = owner
                // The controller is marked attached before the handle is built, and the handle
                // keeps the controller it will act on.
                controller.setAttached(true)
                return DisposeHandle(6, controller)
            }
            1 -> {
                // A null argument counts as a miss, and a non-null argument is a ticket to store.
                val ticket = p0 as RunTicket?
                val controller = owner
                val game = controller.game
                // Tickets arriving after the controller is closed are ignored
                if (!controller.closed) {
                    val tracker = controller.ticketTracker
                    val now = SystemClock.elapsedRealtime()
                    // awaiting is cleared for both a miss and a hit.
                    tracker.awaiting = false
                    if (ticket == null) {
                        // A miss stamps the time from elapsedRealtime, which ignores wall-clock
                        // changes. It also drops any pending retry request and leaves both ticket
                        // fields as they were.
                        tracker.lastMissAt = now
                        tracker.retryRequested = false
                    } else {
                        tracker.lastMissAt = null
                        // For example, if retryRequested is true, ticket T goes into retryTicket
                        // and the flag is reset while ticket stays the same. Without a retry
                        // request, T goes into ticket.
                        if (tracker.retryRequested) {
                            tracker.retryRequested = false
                            tracker.retryTicket = ticket
                        } else {
                            tracker.ticket = ticket
                        }
                    }
                    if (ticket == null) {
                        val gameId = game.id
                    } else {
                        val gameId = game.id
                        // applyTicket runs for every non-null ticket, whichever tracker field
                        // stored it.
                        controller.applyTicket(ticket)
                    }
                }
            }
            else -> {
                val message = p0 as String
                val controller = owner
                // The message is handled later on the handler's thread, not during this call.
                controller.handler.post(MessageRunnable(2, controller, message))
            }
        }
        return Unit
    }
}
