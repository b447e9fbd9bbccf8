/*
 * Packs one of two arena actions into a stored suspend lambda, picked by which constructor is
 * used. The constructors take loosely typed callbacks and states and cast them to the types
 * deleteCommentAction and postTipAndNotify expect. Those casts are unchecked, so a state holding
 * the wrong value type is not caught here; it fails only when the action reads or writes it.
 */
package app.arena2

import android.content.Context
import androidx.compose.runtime.MutableState
import app.events.RewardManager
import app.tournament.ApiFailure
import app.tournament.Game
import app.tournament.RemoteComment
import kotlinx.coroutines.CoroutineScope

/** One of the arena's actions in a coroutine; [completion] is unused. */
@Suppress("UNCHECKED_CAST")
class ArenaActionCoroutine private constructor(private val action: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    /**
     * Deletes [comment] on [game] ([deleteCommentAction]): [comments] and the load state [listState]
     * lose it and its replies, the open comment [openComment] closes when it was one of them, and
     * [showMessage] tells the outcome.
     */
    constructor(
        manager: RewardManager,
        comment: RemoteComment,
        game: Game,
        showMessage: Function1<*, *>,
        context: Context,
        comments: List<*>,
        listState: MutableState<*>,
        openComment: MutableState<*>,
        completion: Any?,
    ) : this({
        // The lambda captures the constructor arguments; nothing is deleted until invoke runs it.
        deleteCommentAction(
            context, manager, comments as List<RemoteComment>, listState as MutableState<Any?>, comment, game,
            openComment as MutableState<RemoteComment?>, showMessage as (String) -> Unit,
        )
    })

    /** Posts the tip [title] / [body] on game [gameId] ([postTipAndNotify]), handing it to [onPosted]. */
    constructor(
        onPosted: Function1<*, *>,
        manager: RewardManager,
        gameId: String,
        title: MutableState<*>,
        body: MutableState<*>,
        error: MutableState<*>,
        loading: MutableState<*>,
        completion: Any?,
    ) : this({
        // The order differs from the constructor's: gameId moves after error to match
        // postTipAndNotify's parameters.
        postTipAndNotify(
            onPosted as (Any?) -> Unit, manager, title as MutableState<String>, body as MutableState<String>,
            error as MutableState<ApiFailure?>, gameId, loading as MutableState<Boolean>,
        )
    })

    /**
     * The scope is ignored, so the action runs in whichever coroutine invokes it.
     */
    override suspend fun invoke(scope: CoroutineScope) = action()
}
