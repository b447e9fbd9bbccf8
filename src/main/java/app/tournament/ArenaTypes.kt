/*
 * Arena data types: activity kinds and rival kinds parsed from server keys, the participants of an
 * activity, and the arena home bundle.
 */
package app.tournament

/** What an arena activity item reports; [key] is the server's "kind" value. */
enum class ActivityKind(val key: String) {
    Score("score"), Challenge("challenge"), ChallengeBeat("challenge_beat"), Tournament("tournament"), Tip("tip");

    companion object {
        /**
         * An unknown key yields null, so the caller decides whether to drop the item.
         */
        fun fromKey(key: String): ActivityKind? = entries.firstOrNull { it.key == key }
    }
}

/** A player named in an activity item; [key] identifies the player for blocking and matching. */
data class ActivityParticipant(val key: String, val name: String?)

/** Whether a rival is ahead of me or behind me on a game. */
enum class RivalKind(val key: String) {
    Ahead("ahead"), Behind("behind");

    companion object {
        /**
         * Unlike ActivityKind, an unknown key never yields null here: it falls back to Ahead.
         */
        fun fromKey(key: String): RivalKind = entries.firstOrNull { it.key == key } ?: Ahead
    }
}

/** The arena home: server time, current tournaments, the first activity page and the tip games. */
data class ArenaHome(
    val now: Long,
    val tournaments: TournamentsCurrent,
    val feed: ActivityPage,
    val tipGames: List<ThreadItem>,
)
