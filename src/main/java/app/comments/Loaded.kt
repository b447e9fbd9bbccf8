/*
 * A CommentsState that holds the fetched comments after a successful load.
 */
package app.comments

import app.tournament.RemoteComment

data class Loaded(
    val comments: List<RemoteComment>,
) : CommentsState
