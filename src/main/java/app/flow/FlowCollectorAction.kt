/*
 * Implements one two-argument callback that switches on kind, and each kind casts captured, p1 and
 * p2 to its own types before acting. Kind 0 finds the next delimiter in a character sequence. Kind
 * 1 is a fold step that checks a flow emission's coroutine context against the collector's. Kind 2
 * appends player records, and kind 3 draws a game's gradient background during composition. Every
 * other kind routes game session events to the view manager and its host.
 */
@file:OptIn(InternalCoroutinesApi::class, androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.arena2.PlayerRecord
import app.game.webview.ErrorEvent
import app.game.webview.GameOver
import app.game.webview.GameViewManager
import app.game.webview.GameWebController
import app.game.webview.Placement
import app.game.webview.RewardClaim
import app.game.webview.RewardedRequest
import app.game.webview.Save
import app.game.webview.SessionEvent
import app.game.webview.StartEvent
import app.game.webview.TickEvent
import app.tips.ArenaComposables
import app.tournament.Game
import app.tournament.GameRef
import java.time.LocalDate
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlinx.coroutines.internal.ScopeCoroutine

/** Two-argument callback whose behaviour is selected by [kind]. */
class FlowCollectorAction(
    @JvmField val kind: Int,
    @JvmField val captured: Any?,
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> {
            val delimiters = captured as CharArray
            val sequence = p1 as CharSequence
            val currentIndex = p2 as Int
            // Matching is case-sensitive from currentIndex, and the result pairs the found index
            // with a match length of 1; for example "a,b" with ',' from 0 gives (1, 1), while no
            // further delimiter gives null.
            val index = sequence.indexOfAny(delimiters, currentIndex, false)
            if (index < 0) null else Pair(index, 1)
        }
        1 -> {
            val collector = captured as SafeCollector<*>
            // count is the running fold total and the result becomes the next total; Int.MIN_VALUE
            // marks an element that differs from the collector's context.
            val count = p1 as Int
            val current = p2 as CoroutineContext.Element
            val key = current.key
            val element = collector.collectContext.get(key)
            if (key === Job) {
                val expectedChild = element as Job?
                var actualChild: Job? = current as Job
                // Skip scope coroutines up to the first job that is not one, or the expected job.
                while (true) {
                    if (actualChild == null) {
                        actualChild = null
                        break
                    }
                    if (actualChild === expectedChild) break
                    // Only scope coroutines are climbed through their parent handle, so an
                    // emission from a scope nested directly in the collecting job matches after
                    // one step.
                    if (actualChild !is ScopeCoroutine<*>) break
                    val handle = actualChild.parentHandle
                    actualChild = if (handle != null) handle.parent else null
                }
                // Throws IllegalStateException when the walk stops on a job other than the
                // collector's, including running out of parents while a job was expected.
                check(actualChild === expectedChild) {
                    "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of $actualChild, expected child of $expectedChild.\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                }
                // A Job counts only when the collector's context holds one.
                if (expectedChild != null) count + 1 else count
            } else {
                // Other elements must be the identical instance, not merely equal.
                if (current !== element) Int.MIN_VALUE else count + 1
            }
        }
        2 -> {
            val records = captured as SnapshotStateList<PlayerRecord>
            val games = p1 as List<Game>
            val arena = p2 as Int
            if (games.isNotEmpty()) {
                // Empty game lists add nothing; otherwise one record holds the arena and the game
                // ids in list order.
                records.add(PlayerRecord(arena, games.map { g -> g.id }))
            }
            Unit
        }
        3 -> {
            val game = captured as Game
            val composer = p1 as Composer
            val changed = p2 as Int
            // When the low two bits of changed equal 2 the composer may skip this group, and
            // skipToGroupEnd then keeps what was emitted before.
            if (composer.shouldExecute(changed and 3 != 2, changed and 1)) {
                ArenaComposables.GradientBackground(
                    GameRef(
                        id = game.id, title = game.title, emoji = game.emoji,
                        coverTop = game.coverTop, coverBottom = game.coverBottom,
                        thumbnailUrl = game.thumbnailUrl,
                    ),
                    36f,
                    10f,
                    null,
                    composer,
                    432,
                    8,
                )
            } else {
                composer.skipToGroupEnd()
            }
            Unit
        }
        else -> {
            val manager = captured as GameViewManager
            val controller = p1 as GameWebController
            val event = p2 as SessionEvent
            val game = controller.game
            when {
                event == StartEvent -> {
                    val host = manager.host
                    val id = game.id
                    val today = LocalDate.now().toString()
                    val playDays = host.playDays
                    // A second start on the same day skips the date update and saving, but the
                    // play is still counted below.
                    if (!playDays.value.contains(today)) {
                        // Keeps the 400 most recent days; ISO dates sort chronologically.
                        while (true) {
                            val previous = playDays.value
                            val next = (previous + today).sortedWith(naturalOrder()).takeLast(400).toSet()
                            // compareAndSet fails if another writer changed playDays after it was
                            // read, so the loop rebuilds from the newer set.
                            if (playDays.compareAndSet(previous, next)) break
                        }
                        val prefs = host.prefs
                        val editor = prefs.edit()
                        editor.putStringSet("play_days", playDays.value)
                        // apply saves asynchronously; the streak is computed from the in-memory
                        // set, not from storage.
                        editor.apply()
                        host.streak.value = host.computeStreak(playDays.value)
                    }
                    host.updateStats(id) { s -> s.copy(plays = s.plays + 1) }
                    host.listener.invoke(id, "play")
                }
                event is GameOver -> {
                    val host = manager.host
                    val id = game.id
                    host.recordBest(id, event.score)
                    host.listener.invoke(id, "complete")
                    // The best score and completion notice are recorded before onGameOver receives
                    // the event.
                    manager.onGameOver.invoke(game.id, event)
                }
                // An error only keeps its score as a possible best; no listener or manager
                // callback runs.
                event is ErrorEvent -> manager.host.recordBest(game.id, event.score)
                event is RewardedRequest -> manager.onRewardedRequest.invoke(controller, event.placement)
                event is Placement -> manager.onPlacement.invoke(game.id, event)
                event == TickEvent -> {
                    // Ticks reach onTick only for teaser games.
                    if (game.isTeaser) manager.onTick.invoke(controller)
                }
                event is Save -> manager.onSave.invoke(event.save)
                event is RewardClaim -> manager.onRewardClaim.invoke(game.id, event.pool)
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }
}
