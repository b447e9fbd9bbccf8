package app.tournament

/**
 * One feed entry. A null actor or other never matches in matchesAnyKey, and participants() returns
 * at most two pairs, actor before other.
 */
data class ActivityItem(
    val id: String,
    val kind: ActivityKind?,
    val at: Long,
    val actor: ActivityParticipant?,
    /** The second party, if any. */
    val other: ActivityParticipant?,
    val game: GameRef?,
    val score: Long?,
    val rank: Int?,
    val players: Int?,
    val challengeCode: String?,
    val tournamentId: String?,
    val text: String,
) {
    /** [challengeCode] as the activity routing names it. */
    val challengeId: String? get() = challengeCode

    /** The item's people, each tagged with its role — skipping those with an empty key. */
    fun participants(): List<Pair<String, ActivityParticipant>> = listOfNotNull(
        actor?.takeIf { it.key.isNotEmpty() }?.let { Pair("actor", it) },
        other?.takeIf { it.key.isNotEmpty() }?.let { Pair("other", it) },
    )

    /** The item's picture in the block sheet: its game's cover. */
    val avatar: GameRef? get() = game

    /** [participants] as the block sheet's targets, each a (role, person) pair. */
    fun blockTargets(): List<j5.f_2<String, ActivityParticipant>> = participants().map { j5.f_2(it.first, it.second) }

    /** True when this item involves any of the given player keys. */
    fun matchesAnyKey(keys: Set<String>): Boolean =
        actor?.key?.let { it in keys } == true || other?.key?.let { it in keys } == true
}
