/*
 * Runs one callback per constructor tag, casting the three captured values and the argument to the
 * types that tag expects. Branches push a reordered game list, record a chosen activity item, and
 * emit lazy-list rows from a list or a Loaded result. Others route an activity item to a
 * challenge, tournament or game callback, refresh tip threads after a post with a toast, and react
 * to an app update check. Every branch returns Unit.
 */
package app.arena2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.events.RewardManager
import app.lambdas.TaggedFunction
import app.tips.ItemContentType
import app.tips.ItemRow
import app.tips.Loaded
import app.tips.MessageUpdater
import app.tips.showToast
import app.tips.updateThreads
import app.tournament.ActivityItem
import app.tournament.Challenge
import app.tournament.Game
import app.tournament.Message
import app.tournament.TournamentId
import app.update.AppUpdater
import app.update.UpdateDownloaded
import X.q0_2
import com.getpingplay.app.R
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager

class EventHandler(
    private val tag: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Any? {

    /**
     * Arguments come in a different order here: EventHandler(a, x, y, t) stores y as second and x
     * as third.
     */
    constructor(first: Any?, third: MutableState<Any?>, second: MutableState<Any?>, tag: Int)
        : this(tag, first, second, third)

    override fun invoke(p1: Any?): Any? {
        when (tag) {
            0 -> {
                val manager = first as RewardManager
                val backStack = second as SnapshotStateList<ItemKey>
                val selected = third as MutableState<Any?>
                val gameId = p1 as String
                // The selection is cleared before the lookup, so it is cleared even when the game
                // id is not found and nothing is pushed.
                selected.value = null
                val store = manager.ticketStore
                if (store.findGame(gameId) != null) {
                    // The chosen game goes first, followed by all other games in their current order
                    val ids = store.games.value.map { it.id }
                    // With ids [a, b, c] and gameId b, the pushed list is [b] + [a, c] = [b, a,
                    // c].
                    val others = ids.filter { it != gameId }
                    backStack.add(GameListScreen(0, listOf(gameId) + others))
                }
            }
            1 -> {
                val item = first as ActivityItem
                val pending = third as MutableState<Any?>
                val chosen = second as MutableState<Any?>
                val who = p1 as Pair<*, *>
                // The pending value is cleared first, then the chosen value becomes the pair of
                // the captured item and the argument.
                pending.value = null
                chosen.value = Pair(item, who)
            }
            2 -> {
                val items = first as List<Any?>
                val selectedId = second as String?
                val onClick = third as (Any?) -> Any?
                val scope = p1 as C.j
                // Tags 2 and 5 build rows the same way; they differ only in where the items come
                // from (a plain list here, Loaded.data there) and in the numbers passed to
                // TaggedFunction, q0_2, ItemContentType and ItemRow.
                val keyOf = TaggedFunction(17)
                val size = items.size
                val key = q0_2(8, keyOf, items)
                val contentType = ItemContentType(3, items)
                val row = ItemRow(items, selectedId, onClick, 0)
                scope.o(size, key, contentType, f0.d_2(-632812321, row, true))
            }
            3 -> {
                val onChallenge = first as (Any?) -> Any?
                val onTournament = second as (Any?) -> Any?
                val onGame = third as (Any?) -> Any?
                val item = p1 as ActivityItem
                val challengeId = item.challengeId
                // A challenge id wins over a tournament id, which wins over the game; an item with
                // none of them gives null, and no callback runs.
                val target: Any? = if (challengeId != null) {
                    Challenge(challengeId)
                } else {
                    val tournamentId = item.tournamentId
                    if (tournamentId != null) {
                        TournamentId(tournamentId)
                    } else {
                        item.game?.let { Game(it.id) }
                    }
                }
                when (target) {
                    is Challenge -> onChallenge(target.id)
                    is TournamentId -> onTournament(target.id)
                    is Game -> onGame(target.id)
                    null -> Unit
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val context = first as Context
                val posting = third as MutableState<Any?>
                val threads = second as MutableState<Any?>
                val tip = p1 as Message
                // The posting flag is reset before the threads are updated, whether or not the tip
                // is under review.
                posting.value = false
                threads.updateThreads(MessageUpdater(tip, 0))
                // Tips under review get a long toast with the review message; all others get the
                // posted toast through showToast.
                if (tip.underReview) {
                    Toast.makeText(context, context.getString(R.string.tips_under_review_toast), Toast.LENGTH_LONG).show()
                } else {
                    context.showToast(R.string.tips_posted_toast)
                }
            }
            5 -> {
                val loaded = first as Loaded
                val selectedId = second as String?
                val onClick = third as (Any?) -> Any?
                val scope = p1 as C.j
                val items = loaded.data as List<Any?>
                val keyOf = TaggedFunction(25)
                val size = items.size
                val key = q0_2(11, keyOf, items)
                val contentType = ItemContentType(5, items)
                val row = ItemRow(items, selectedId, onClick, 1)
                scope.o(size, key, contentType, f0.d_2(-632812321, row, true))
            }
            else -> {
                val updater = first as AppUpdater
                val manager = second as AppUpdateManager
                val activity = third as Activity
                val info = p1 as AppUpdateInfo
                // When info.b is 11 the state becomes UpdateDownloaded and no other check runs;
                // otherwise manager.b is called only when info.a is 2 and info.c is non-null.
                if (info.b == 11) {
                    updater.state.value = UpdateDownloaded
                } else if (info.a == 2) {
                    E4.m_2.a()
                    if (info.c != null) {
                        // Any exception from manager.b is caught by runCatching and dropped, so
                        // this callback does not throw from that call.
                        runCatching {
                            manager.b(info, activity, E4.m_2.a())
                        }
                    }
                }
            }
        }
        return Unit
    }
}
