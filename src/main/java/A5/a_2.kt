package A5

import app.tournament.PremiumGame
import app.tournament.PremiumStatus
import app.tournament.releaseStatus

/** app.tournament.releaseStatus as the premium page names it. */
object a_2 {
    @JvmStatic fun U(game: PremiumGame): PremiumStatus = game.releaseStatus()
}
