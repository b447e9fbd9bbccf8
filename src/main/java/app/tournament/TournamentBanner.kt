/*
 * Home-header tournament state: one tournament, a count of several, or none.
 */
package app.tournament

/** What the home header shows about tournaments. */
sealed interface TournamentBanner

data class SingleTournament(val tournament: Tournament) : TournamentBanner

data class MultipleTournaments(val count: Int) : TournamentBanner

data object NoTournament : TournamentBanner
