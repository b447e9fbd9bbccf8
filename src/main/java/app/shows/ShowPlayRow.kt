package app.shows

import app.events.RewardManager
import app.tournament.Tournament
import app.tournament.ui2.TournamentRow

/** A tournament list row in flat form (SearchResultLambda kind 1): TournamentRow at [now], in language [lang]. */
fun ShowPlayRow(viewModel: RewardManager, tournament: Tournament, now: Long, lang: String, onClick: () -> Unit, composer: X.o_2, changed: Int) =
    X.runComposable(composer, changed) { TournamentRow(viewModel, tournament, now, lang, onClick) }