/*
 * Share action for a game: it adds one to the game's local share count, records a share event,
 * then opens the system share chooser with the title and link.
 */
package app.tips

import android.content.Context
import android.content.Intent
import app.comments.gameLink
import app.events.RewardManager
import app.tournament.Game
import app.tournament.UserStore

/** The rail's share (kind 4): counts the share on the device and in the events, then offers the game's link to the share chooser. */
class JoinBinder(
    private val userStore: UserStore,
    private val game: Game,
    private val repository: RewardManager,
    private val context: Context,
    kind: Int,
) : () -> Unit {
    override fun invoke() {
        userStore.updateStats(game.id) { it.copy(shares = it.shares + 1) }
        // The count and the event are recorded before the chooser opens, so a share counts even if
        // the user cancels.
        repository.events.recordEvent(game.id, "share", emptyMap())
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, game.title + " " + gameLink(game.id))
        // NEW_TASK lets a context that is not an activity start the chooser, and runCatching
        // swallows any launch failure.
        runCatching { context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
