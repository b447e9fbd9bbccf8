package app.rewards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.events.RewardManager
import app.theme.AppColors
import app.theme.SheetBackground
import app.tournament.RewardPool
import app.tournament.RewardSheetTarget
import com.getpingplay.app.R
import kotlinx.coroutines.launch

/**
 * The sponsor reward pools a game page asked for (GET /api/v1/rewards?gameId=); each can be
 * claimed (POST /api/v1/rewards/{poolId}/claim) and shows its code once fulfilled.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardPoolsSheet(viewModel: RewardManager, target: RewardSheetTarget, onDismiss: () -> Unit) {
    val scope = rememberCoroutineScope()
    val pools = remember(target) { mutableStateOf(target.pools) }
    val failed = remember(target) { mutableStateOf(false) }
    val reload = remember { mutableIntStateOf(0) }
    // Claim answers by pool id: the code when fulfilled, else the status; "" when the claim failed.
    val claims = remember(target) { mutableStateMapOf<String, Pair<Boolean, String>>() }
    LaunchedEffect(target, reload.intValue) {
        if (pools.value == null) {
            failed.value = false
            val loaded = runCatching { viewModel.api.rewardPools(target.gameId) }.getOrNull()
            if (loaded == null) failed.value = true else pools.value = RewardPools.forProduct(target.hint ?: "", loaded)
        }
    }
    ModalBottomSheet(onDismissRequest = onDismiss, containerColor = SheetBackground) {
        Column(
            Modifier.fillMaxWidth().navigationBarsPadding().padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            val list = pools.value
            when {
                list == null && failed.value -> {
                    Text(stringResource(R.string.reward_load_failed), color = AppColors.textSecondary)
                    Button(onClick = { reload.intValue++ }) { Text(stringResource(R.string.retry)) }
                }
                list == null -> CircularProgressIndicator(color = AppColors.accent)
                list.isEmpty() -> Text(stringResource(R.string.reward_none), color = AppColors.textSecondary)
                else -> list.forEach { pool -> PoolRow(pool, claims[pool.id]) {
                    scope.launch {
                        val claim = runCatching { viewModel.api.claimReward(pool.id) }.getOrNull()
                        claims[pool.id] = when {
                            claim == null -> false to ""
                            claim.status == "fulfilled" && claim.code != null -> true to claim.code
                            else -> false to claim.status
                        }
                    }
                } }
            }
        }
    }
}

@Composable
private fun PoolRow(pool: RewardPool, claimAnswer: Pair<Boolean, String>?, onClaim: () -> Unit) {
    val fulfilled = claimAnswer?.first ?: (pool.code != null)
    val claim = claimAnswer?.second ?: pool.code
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(pool.title, color = Color.White, style = MaterialTheme.typography.titleSmall)
        pool.description?.let { Text(it, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall) }
        pool.rewardText?.let { Text(it, color = AppColors.highlight, style = MaterialTheme.typography.labelLarge) }
        when {
            claim == null -> RewardChip(onClaim)
            claim.isEmpty() -> Text(stringResource(R.string.reward_load_failed), color = AppColors.textSecondary)
            fulfilled -> Text(stringResource(R.string.reward_claim_result, claim), color = AppColors.success)
            else -> Text(claim, color = AppColors.textSecondary)
        }
    }
}
