/*
 * Sorts the current schedule by each tournament's phase at a given time. The active and upcoming
 * lists are merged and each entry is checked with liveness(now), so which list holds a tournament
 * decides nothing. activeTournaments feeds currentTournament. groupAt also adds the last ended
 * tournament to fill the sheet's three sections. A null schedule yields empty results and no
 * featured tournament.
 */
package app.schedule

import app.tournament.ServerClock
import app.tournament.Tournament
import app.tournament.TournamentPhase
import app.tournament.TournamentsCurrent

/** The tournaments that are live at a time. */
data class ActiveTournaments(val tournaments: List<Tournament>)

/**
 * Upcoming entries are included because liveness decides, not the list: an entry listed as
 * upcoming whose start has passed counts as live here.
 */
fun activeTournaments(schedule: TournamentsCurrent?, now: Long) = ActiveTournaments(
    (schedule?.active.orEmpty() + schedule?.upcoming.orEmpty()).filter { it.liveness(now) == TournamentPhase.Live },
)

/** The tournament to feature: the live one that ends first, else the next to start. */
fun currentTournament(schedule: TournamentsCurrent?, now: Long): Tournament? {
    val all = schedule?.active.orEmpty() + schedule?.upcoming.orEmpty()
    // A live tournament wins even if an upcoming one starts sooner. When none is live or upcoming,
    // the result is null.
    return activeTournaments(schedule, now).tournaments.minByOrNull { it.endsAt }
        ?: all.filter { it.liveness(now) == TournamentPhase.Upcoming }.minByOrNull { it.startsAt }
}

/** The tournament sheet's sections at a time. */
data class TournamentGroups(val live: List<Tournament>, val upcoming: List<Tournament>, val ended: List<Tournament>)

/**
 * Sorts the schedule into live (ending first on top), starting soon (starting first on top) and
 * just ended (latest end on top) at [now]; a listed tournament whose end has passed moves to ended.
 */
fun ServerClock.groupAt(schedule: TournamentsCurrent?, now: Long): TournamentGroups {
    /**
     * distinctBy keeps the first copy of each id, so an active entry wins over the same id in
     * upcoming or lastEnded.
     */
    val all = (schedule?.active.orEmpty() + schedule?.upcoming.orEmpty() + listOfNotNull(schedule?.lastEnded)).distinctBy { it.id }
    /**
     * A phase with no tournaments gets no key, and orEmpty below turns that into an empty list.
     */
    val byPhase = all.groupBy { it.liveness(now) }
    return TournamentGroups(
        live = byPhase[TournamentPhase.Live].orEmpty().sortedBy { it.endsAt },
        upcoming = byPhase[TournamentPhase.Upcoming].orEmpty().sortedBy { it.startsAt },
        ended = byPhase[TournamentPhase.Ended].orEmpty().sortedByDescending { it.endsAt },
    )
}
