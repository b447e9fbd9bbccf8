package app.tournament

/**
 * The same game played at different times gets a different key.
 */
data class RecentGame(
    val gameId: String,
    val platform: String,
    val at: Long,
) {
    /** Key of the form `gameId@at`. */
    val key: String get() = "$gameId@$at"
}
