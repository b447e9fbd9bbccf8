package app.schedule

import app.tournament.Tournament
import app.tournament.TournamentPhase
import app.tournament.TournamentsCurrent

/** The tournaments that are live at a time. */
data class ActiveTournaments(val tournaments: List<Tournament>)

fun activeTournaments(schedule: TournamentsCurrent?, now: Long) = ActiveTournaments(
    (schedule?.active.orEmpty() + schedule?.upcoming.orEmpty()).filter { it.liveness(now) == TournamentPhase.Live },
)

/** The tournament to feature: the live one that ends first, else the next to start. */
fun currentTournament(schedule: TournamentsCurrent?, now: Long): Tournament? {
    val all = schedule?.active.orEmpty() + schedule?.upcoming.orEmpty()
    return activeTournaments(schedule, now).tournaments.minByOrNull { it.endsAt }
        ?: all.filter { it.liveness(now) == TournamentPhase.Upcoming }.minByOrNull { it.startsAt }
}
