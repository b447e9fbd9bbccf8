package app.tournament

/**
 * A tournament: a scheduled competition for the best score in one game.
 */
data class Tournament(
    val id: String,
    val gameId: String,
    val title: String,
    /** Bahasa Indonesia title; blank means fall back to [title]. */
    val titleId: String,
    val prizeText: String,
    /** Bahasa Indonesia prize text; blank means fall back to [prizeText]. */
    val prizeTextId: String,
    val startsAt: Long,
    val endsAt: Long,
    val phase: TournamentPhase,
    val closed: Boolean,
    val rulesUrl: String,
    val players: Int,
    /** The tournament's featured game (id/title/emoji); null when absent. */
    val game: TournamentGame?,
    /** This account's standing in the tournament; null when absent. */
    val me: TournamentMe?,
    /** Winning entries. */
    val winners: List<TournamentWinner> = emptyList(),
    /** Prize-policy flags; null when absent. */
    val prizePolicy: PrizePolicy? = null,
) {
    /** The players count as the detail's count line reads it (I5.g kind 4). */
    val playerCount: Int get() = players

    /** Display title for [lang]: Bahasa Indonesia when [lang] is "id" and the row
     *  has Indonesian copy; falls back to the English [title] otherwise. */
    fun localizedTitle(lang: String): String =
        if (lang == "id" && titleId.isNotBlank()) titleId else title

    /** Same fallback for the prize text — id when that's the app language and the row has it. */
    fun localizedPrizeText(lang: String): String =
        if (lang == "id" && prizeTextId.isNotBlank()) prizeTextId else prizeText

    /** Phase of this tournament at [now], from its start and end times. */
    fun liveness(now: Long): TournamentPhase = when {
        // Checked first, so a row whose end is not after its start reads Upcoming before it starts
        // and Ended from then on, never Live.
        now < startsAt -> TournamentPhase.Upcoming
        // The start is inclusive and the end exclusive. With startsAt 1000 and endsAt 2000, now
        // 1000 is Live and now 2000 is Ended.
        now >= endsAt -> TournamentPhase.Ended
        else -> TournamentPhase.Live
    }

    /** Display name of the featured game, falling back to the stored cache name or the raw id. */
    fun resolveGameTitle(cachedGameTitle: String?): String =
        game?.title?.takeIf { it.isNotBlank() } ?: cachedGameTitle ?: gameId

    /** [resolveGameTitle] as the rules name it. */
    fun displayName(cachedGameTitle: String?): String = resolveGameTitle(cachedGameTitle)

}
