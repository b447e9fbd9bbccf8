/*
 * Shows a bottom sheet of sponsor reward pools for one target. The pools start from the target's
 * own list, filtered by its hint. An effect fetches them from viewModel.api when the target gave
 * none, or when a retry bumps reload. All sheet state (pools, the failure flag, the reload
 * counter, the claiming id and claims by id) is remembered per target, so a new target starts
 * fresh. TournamentListContent and RewardSheetContent get these same state holders, so what the
 * claim handler writes is what the drawn list reads.
 */
package app.rewards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.events.RewardManager
import app.nav.RewardSheetContent
import app.nav.TournamentListContent
import app.theme.SheetBackground
import app.tournament.RewardClaim
import app.tournament.RewardSheetTarget
import f0.typed

/**
 * The sponsor reward pools a game page asked for (GET /api/v1/rewards?gameId=), drawn by
 * RewardSheetContent; a claim (TournamentListContent kind 0) shows the code once fulfilled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardPoolsSheet(viewModel: RewardManager, target: RewardSheetTarget, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    // When the target carries no pools this is null until loaded. Otherwise the pools are filtered
    // at once; a hint of "gold" keeps only the pools named by it, or all of them if none match.
    val pools = remember(target) { mutableStateOf(target.pools?.let { RewardPools.forProduct(target.hint ?: "", it) }) }
    val failed = remember(target) { mutableStateOf(false) }
    val reload = remember(target) { mutableIntStateOf(0) }
    // Null while no claim is running; the content's enabled flag below is derived from it.
    val claimingId = remember(target) { mutableStateOf<String?>(null) }
    val claims = remember(target) { mutableStateOf(emptyMap<String, RewardClaim>()) }
    // The effect is keyed on reload, so each increment reruns it. Because reload starts at 0, the
    // guard below lets a target's given pools skip the first fetch, while any retry fetches.
    LaunchedEffect(target, reload.intValue) {
        if (pools.value == null || reload.intValue > 0) {
            failed.value = false
            // runCatching turns any thrown error into null, so a network failure sets failed
            // instead of crashing, and the pools already shown stay as they were.
            val loaded = runCatching { viewModel.api.rewardPools(target.gameId) }.getOrNull()
            if (loaded == null) failed.value = true else pools.value = RewardPools.forProduct(target.hint ?: "", loaded)
        }
    }
    // The claim handler receives the same scope and state holders that the content below reads.
    val onClaim = TournamentListContent(scope, claimingId, viewModel, pools, claims, reload)
    // claimingId.value == null is read during composition, so the list redraws with the new flag
    // whenever a claim starts or ends.
    val content = RewardSheetContent(
        pools, failed, reload, claimingId.value == null, onDismiss, onClaim, LocalContext.current, claimingId, claims,
    )
    // A swipe down or an outside tap calls the same onDismiss that the content gets.
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = SheetBackground) {
        f0.d_2(-1, content, true).typed<@Composable ColumnScope.() -> Unit>()(this)
    }
}

