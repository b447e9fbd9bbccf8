/*
 * Gives the comments sheet other names for the loading, failed and loaded states.
 */
package app.comments

/** The comments sheet's names for the states of [CommentsState]. */
interface CommentsLoadState {
    typealias Loading = CommentsState.Loading
    typealias Error = CommentsState.Failed
    typealias Loaded = app.comments.Loaded
}
