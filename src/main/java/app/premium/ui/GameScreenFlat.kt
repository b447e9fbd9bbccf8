package app.premium.ui

import androidx.compose.runtime.Composer
import app.events.RewardManager
import app.tournament.Game2

/** GameScreenKt.kt's members as compiled-form Kotlin (arena2/ReportLambda) names them. */
object GameScreenKt {
    /** A premium game being played ([GameScreen]), flat form (ReportLambda kind 9). */
    @JvmStatic
    fun gameCard(manager: RewardManager, game: Game2, onExit: Function0<*>, composer: Composer, changed: Int) =
        app.pages.PlayerScreen(manager, game, onExit, composer, changed)
}
