/*
 * Maps the arena and tips screens under the content switcher's names onto ArenaComposables,
 * passing composer and changed straight through. Each no-argument callback is wrapped in a lambda
 * that drops its result, so it fits a Unit-returning parameter.
 */
package app.browse

import androidx.compose.runtime.Composer
import app.events.RewardManager
import app.tips.ArenaComposables

// ContentSwitcher's names for the arena and tips screens of ArenaComposables.

fun StoreTab(
    viewModel: RewardManager, onOpenTournament: Function1<*, *>, onAllTournaments: Function0<*>, onOpenCode: Function1<*, *>,
    onOpenChallenge: Function1<*, *>, onAllTips: Function0<*>, onOpenGame: Function1<*, *>, composer: Composer, changed: Int,
) = ArenaComposables.ownerActions(
    viewModel, onOpenTournament, { onAllTournaments() }, onOpenCode, onOpenChallenge, { onAllTips() }, onOpenGame, composer, changed,
)

fun AchievementsScreen(viewModel: RewardManager, onBack: Function0<*>, onOpenGame: Function1<*, *>, composer: Composer, changed: Int) =
    ArenaComposables.tipActionsSection(viewModel, { onBack() }, onOpenGame, composer, changed)

/**
 * tipId picks the tip whose details are shown.
 */
fun SearchScreen(viewModel: RewardManager, tipId: String, onBack: Function0<*>, composer: Composer, changed: Int) =
    ArenaComposables.tipDetailsSection(viewModel, tipId, { onBack() }, composer, changed)
