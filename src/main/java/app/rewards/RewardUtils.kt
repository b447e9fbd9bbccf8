/*
 * Small reward and countdown pieces: a Claim button, a text with a live countdown to an end time,
 * and a reward pool row. The row turns a pool's status into the spinner and enabled flags that
 * RewardOfferRow takes.
 */
package app.rewards

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.getpingplay.app.R

/** The Claim button of a sponsor reward. */
@Composable
fun RewardChip(onClick: () -> Unit, modifier: Modifier = Modifier, enabled: Boolean = true) {
    // The label comes from the reward_claim resource, so it follows the device language. When
    // enabled is false, the button is greyed and ignores taps.
    Button(onClick = onClick, modifier = modifier, enabled = enabled) { Text(stringResource(R.string.reward_claim)) }
}

/**
 * [text] and the time left until [endsAt] (epoch ms) as h:mm:ss, counting down each second; bit 2
 * of [default] leaves the time out (TextLambda).
 */
fun timedText(text: String, endsAt: Long, composer: androidx.compose.runtime.Composer, changed: Int, default: Int) = X.runComposable(composer, changed) {
    // The infix and binds tighter than !=, so this tests (default and 2) != 0. For example,
    // default 2 or 6 shows the plain text.
    if (default and 2 != 0) {
        // With bit 2 set, the text is shown without the countdown and no clock is remembered.
        Text(text, color = app.theme.AppColors.textSecondary)
    } else {
        // now is a State read through delegation, so each new value recomposes this branch and
        // redraws the count.
        val now by app.tournament.ui2.rememberNow()
        // Turns milliseconds into whole seconds, floored at 0. If endsAt − now is 3,725,400, this
        // gives 3725, shown as 1:02:05. A past end shows zero time instead of a negative one.
        val left = ((endsAt - now) / 1000).coerceAtLeast(0)
        Text("$text ${android.text.format.DateUtils.formatElapsedTime(left)}", color = app.theme.AppColors.textSecondary)
    }
}

/**
 * One reward pool's row ([components.Components.RewardOfferRow]) in its [status]: a spinner while
 * claiming ([selected] or CLAIMING), else the Claim button ([onClaim]) while [enabled] (FlowLambda).
 */
fun rewardPoolRow(
    pool: app.tournament.RewardPool, enabled: Boolean, status: app.tournament.RewardStatus, selected: Boolean,
    onClaim: () -> Any?, onDismiss: () -> Any?, onCopyCode: (Any?) -> Any?, onOpenLink: (Any?) -> Any?,
    composer: androidx.compose.runtime.Composer, changed: Int,
) = components.Components.RewardOfferRow(
    pool, selected || status == app.tournament.RewardStatus.CLAIMING, null, enabled && status != app.tournament.RewardStatus.SOLD_OUT,
    onDismiss, onClaim, onCopyCode, onOpenLink, composer, changed,
)
