package app.rewards

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.getpingplay.app.R

/** The Claim button of a sponsor reward. */
@Composable
fun RewardChip(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(stringResource(R.string.reward_claim)) }
}
