package app.arena2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.events.RewardManager
import app.tips.GameTipsScreen

/**
 * A game's tips list (the GameTips route), flat for compiled-form callers: [onOpenThread] gets a
 * tip id. [onOpenChallenge] is handed over by the callers but the tips list opens no challenge.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun itemSection(
    rm: RewardManager,
    section: GameTipsId,
    onBack: () -> Any?,
    onOpenThread: Function1<*, *>,
    onOpenChallenge: Function1<*, *>,
    composer: Composer,
    changed: Int,
) {
    val content: @Composable () -> Unit = { GameTipsScreen(rm, section.gameId, { onBack() }, onOpenThread as (String) -> Unit) }
    X.runComposable(composer, changed, content)
}
