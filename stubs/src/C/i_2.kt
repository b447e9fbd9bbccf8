// Stand-in for foundation's item-content lambda of LazyGridScope.item (kind 1): a one-item
// interval's content, which draws [content] (a composable lambda of the item scope).
// Kind 2: the item content of the tournament detail's leaderboard (SwitchLambda kind 4), drawing the
// entry at the index of [content] (the entries) as a LeaderboardRow.
package C

import app.i18n.currentLanguage
import app.tournament.TournamentEntry
import app.tournament.ui2.LeaderboardRow

class i_2(val kind: Int, val content: Any) : (Any?, Int, X.o_2, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: X.o_2, changed: Int) {
        if (kind == 2) {
            val entry = (content as List<*>)[index] as TournamentEntry
            X.runComposable(composer, changed) { LeaderboardRow(entry, currentLanguage()) }
            return
        }
        (content as f0.d_2).invoke(scope, composer, changed)
    }
}
