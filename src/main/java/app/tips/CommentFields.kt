/*
 * Read-only extension properties expose the liked, mine and authorKey fields of Comment under the
 * action sheet's names.
 */
package app.tips

import app.model.Comment

// The comment action sheet's names for the fields of a comment (app.tournament.RemoteComment).

internal val Comment.isLiked: Boolean get() = liked

internal val Comment.isOwn: Boolean get() = mine

/** The author's key (blank when the author is unknown). */
internal val Comment.userId: String get() = authorKey
