package app.shows

import app.events.RewardManager
import app.tournament.Tournament
import app.tournament.ui2.TournamentRow

/** A tournament list row in flat form (SearchResultLambda kind 1): TournamentRow at [number] (now), in language [title]. */
fun ShowPlayRow(bus: RewardManager, item: Tournament, number: Long, title: String, onClick: () -> Unit, composer: X.o_2, changed: Int) =
    X.runComposable(composer, changed) { TournamentRow(bus, item, number, title, onClick) }
