// Stand-in for a short-named key-selector lambda class (F5.l_2): kind 29 keys a tournament
// leaderboard entry by its rank and name (the detail list of SwitchLambda kind 4).
package F5

import app.tournament.TournamentEntry

class l_2(@JvmField val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any {
        val entry = item as TournamentEntry
        return "entry-${entry.rank}-${entry.name}"
    }
}
