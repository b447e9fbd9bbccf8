/*
 * Rewrites the comments sheet's state after a like request; the two updaters rebuild a Loaded list
 * and return any other state, such as loading or failed, as it is.
 */
package app.comments

import androidx.compose.runtime.MutableState
import app.tournament.RemoteComment

/** Sets the comments list state in [state] to [update] of it (TipActionCoroutine's like). */
fun updateRecentList(state: MutableState<*>, update: (Any?) -> Any?) {
    @Suppress("UNCHECKED_CAST")
    (state as MutableState<Any?>).value = update(state.value)
}

/** In a loaded list, [comment] (as it was before the tap) is now liked the other way, with the server's [likes]. */
class CommentLiked(private val comment: RemoteComment, private val likes: Int) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        // Only the comment with the same id changes, and liked flips from its pre-tap value: an
        // unliked comment with 3 likes and a server count of 4 becomes liked with 4.
        val list = (state as? Loaded)?.comments ?: return state
        return Loaded(list.map { if (it.id == comment.id) comment.copy(liked = !comment.liked, likes = likes) else it })
    }
}

/** After a failed like, [comment] is put back in a loaded list as it was ([kind] 1: before the tap). */
class CommentLikeFailed(private val comment: RemoteComment, private val kind: Int) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(state: Any?): Any? {
        val list = (state as? Loaded)?.comments ?: return state
        return Loaded(UserListFilter(comment, kind).invoke(list) as List<RemoteComment>)
    }
}
