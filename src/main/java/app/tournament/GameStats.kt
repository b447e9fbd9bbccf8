/*
 * Game counts and leaderboard data: feed counts that can be summed, the device's own record of
 * each game, and leaderboard rows.
 */
package app.tournament

/** Feed counts of one game; [plus] adds a local change. */
data class GameStats(
    @JvmField val likeCount: Int = 0,
    @JvmField val saveCount: Int = 0,
    @JvmField val commentCount: Int = 0,
    @JvmField val shareCount: Int = 0,
    val playCount: Int = 0,
) {
    /**
     * Adds field by field, so a delta holding only likeCount 1 turns 10 likes into 11 and leaves
     * the other counts as they were.
     */
    operator fun plus(o: GameStats) = GameStats(
        likeCount + o.likeCount, saveCount + o.saveCount, commentCount + o.commentCount,
        shareCount + o.shareCount, playCount + o.playCount,
    )
}

/** The device's own record of one game: plays, best score, shares. */
data class GameScore(val plays: Int, val best: Int, val shares: Int)

/** The player's rank on one game's leaderboard, from the latest score submission (the rail's leaderboard item). */
class GameRecord(@JvmField val value: Long)

/** A game's leaderboard: the top rows, my best and rank, the player count. */
data class Leaderboard(val entries: List<LeaderboardEntry>, val playerBest: Long?, val playerRank: Int?, val players: Int)

data class LeaderboardEntry(val rank: Int, val score: Long, val name: String, val mine: Boolean)

