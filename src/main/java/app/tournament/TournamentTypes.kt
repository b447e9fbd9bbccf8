package app.tournament

/** Where a tournament stands in its schedule. */
enum class TournamentPhase { Upcoming, Live, Ended }

/** Which runs count for a tournament's prizes. */
data class PrizePolicy(
    val appOnly: Boolean,
    val verifiedOnly: Boolean,
    val requireIntegrity: Boolean,
    val signInRequired: Boolean,
)

/** The server clock reads its time from the current-tournaments answer. */
typealias TimeResponse = TournamentsCurrent
