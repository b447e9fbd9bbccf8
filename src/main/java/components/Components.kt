/*
 * Gives the sponsor-rewards sheet static entry points that take an explicit Composer and changed
 * flags: scrolling, a message line and the offer row. RewardOfferRow hands its arguments to the
 * private OfferRow. OfferRow merges the offer with its claim progress and shows exactly one result
 * line for it. Claiming, copying and opening links are left to the caller's lambdas.
 */
package components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.rewards.RewardChip
import app.theme.AppColors
import com.getpingplay.app.R
import model.RewardOffer
import model.RewardProgress

/** Parts of the sponsor-rewards sheet that compiled-form code calls with its own composer (flat forms). */
object Components {
    /** The sheet column's vertical scroll. */
    @JvmStatic
    fun withScroll(modifier: Modifier, scroll: ScrollState): Modifier = modifier.verticalScroll(scroll)

    /** rememberScrollState() for a compiled-form caller. */
    @JvmStatic
    fun rememberScroll(composer: Composer): ScrollState {
        // The scroll state is set inside the block; the !! needs the block to have run before this
        // returns.
        var state: ScrollState? = null
        X.runComposable(composer, 0) { state = rememberScrollState() }
        return state!!
    }

    /** A message line of the sheet, in [color] (raw value; the $default mask 2 means the secondary text colour). */
    @JvmStatic
    fun MessageText(text: String, color: Long, composer: Composer, changed: Int, default: Int) {
        // Bit 2 of default set means the secondary text colour, and color is then ignored.
        // Otherwise the raw long is used as a packed Color value.
        val tint = if (default and 2 != 0) AppColors.textSecondary else Color(color.toULong())
        X.runComposable(composer, changed) { Text(text, color = tint) }
    }

    /**
     * One reward offer: its title, description and reward, then the claimed code ([onCopyCode]
     * copies it), the claim's answer, a spinner while [claiming], or the Claim button ([onClaim]).
     * The sponsor line opens its shop ([onOpenLink]) and closes the sheet ([onDismiss]).
     */
    @JvmStatic
    fun RewardOfferRow(
        offer: RewardOffer, claiming: Boolean, progress: RewardProgress?, enabled: Boolean, onDismiss: () -> Any?,
        onClaim: () -> Any?, onCopyCode: (Any?) -> Any?, onOpenLink: (Any?) -> Any?, composer: Composer, changed: Int,
    ) {
        X.runComposable(composer, changed) {
            OfferRow(offer, claiming, progress, enabled, onDismiss, onClaim, onCopyCode, onOpenLink)
        }
    }

    /**
     * Claim progress, when present, overrides the offer's own code and status.
     */
    @Composable
    private fun OfferRow(
        offer: RewardOffer, claiming: Boolean, progress: RewardProgress?, enabled: Boolean, onDismiss: () -> Any?,
        onClaim: () -> Any?, onCopyCode: (Any?) -> Any?, onOpenLink: (Any?) -> Any?,
    ) {
        val code = progress?.code ?: offer.code
        val status = progress?.status ?: offer.status
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(offer.title, color = Color.White, style = MaterialTheme.typography.titleSmall)
            val shop = offer.shopUrl
            // The sponsor line can be clicked only when there is a shop URL; the link opens first
            // and the sheet closes second.
            val sponsor = if (shop == null) Modifier else Modifier.clickable { onOpenLink(shop); onDismiss() }
            Text(offer.sponsor, sponsor, color = AppColors.accent, style = MaterialTheme.typography.labelMedium)
            offer.description?.let { Text(it, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall) }
            offer.rewardText?.let { Text(it, color = AppColors.highlight, style = MaterialTheme.typography.labelLarge) }
            when {
                // The checks run in order and the first match wins. A code shows the result
                // (tapping it copies the code). Next comes a spinner while claiming. Then a failed
                // claim shows the failure text plus a Claim chip to try again. Then a pending
                // status shows as plain text. Anything else shows the Claim chip.
                code != null -> Text(
                    stringResource(R.string.reward_claim_result, code), Modifier.clickable { onCopyCode(code) }, color = AppColors.success,
                )
                claiming -> CircularProgressIndicator(Modifier.size(20.dp), color = AppColors.accent, strokeWidth = 2.dp)
                // Only the progress's own status counts as failed; an offer's stored status does
                // not.
                progress != null && progress.status == FAILED -> {
                    Text(stringResource(R.string.reward_load_failed), color = AppColors.textSecondary)
                    RewardChip({ onClaim() }, enabled = enabled)
                }
                // The merged status is shown as it stands, so the text reads "pending".
                status == "pending" -> Text(status, color = AppColors.textSecondary)
                else -> RewardChip({ onClaim() }, enabled = enabled)
            }
        }
    }

    /** The status a claim that got no answer is kept under (the server's are "fulfilled" and "pending"). */
    const val FAILED = "failed"
}
