package app.nav

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.Block
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LocalFireDepartment
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ads.AvailableOffer
import ads.LoadingState
import ads.LookupStatus
import ads.PlusPurchaseCoroutine
import app.events.RewardManager
import app.rewards.findActivity
import app.theme.AppColors
import app.tournament.ServerPlusState
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.getpingplay.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import androidx.compose.runtime.Composer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.clickable

/**
 * The Plus subscription sheet in source form: the compiled sheet (arena2/PlusScreenLambda kind 2,
 * still pending) draws the same parts, which are named here as its callers name them: the header
 * card, [benefits], the offer or membership, and the footer links (restore, terms, privacy).
 */
object PlusUiKt {

    /** The benefit rows of the sheet, in order. */
    @JvmField
    val benefits: List<Benefit> = listOf(
        Benefit(Icons.Filled.Block, R.string.plus_benefit_no_ads, R.string.plus_benefit_no_ads_body),
        Benefit(Icons.Filled.Bolt, R.string.plus_benefit_continues, R.string.plus_benefit_continues_body),
        Benefit(Icons.Filled.LocalFireDepartment, R.string.plus_benefit_streak, R.string.plus_benefit_streak_body),
        Benefit(Icons.Filled.Favorite, R.string.plus_benefit_support, R.string.plus_benefit_support_body),
    )

    /** The Activity behind a Compose context: the purchase flow and the ad prompts need one. */
    @JvmStatic
    fun findActivity(context: Context): Activity? = context.findActivity()

    /**
     * Subscribe: launches the store's purchase flow for the loaded offer from [context]'s activity.
     * Without an activity, an offer or a connected client, or when the launch is refused, it
     * toasts google_play_unavailable. The outcome arrives at CompositeTask.onPurchasesUpdated.
     */
    @JvmStatic
    fun subscribe(context: Context, viewModel: RewardManager) {
        val activity = findActivity(context)
        val offer = viewModel.billing.offerState.value as? AvailableOffer
        val client: BillingClient? = viewModel.billing.billingClient
        if (activity == null || offer == null || client == null || !(client.isReady || client.tryConnect())) {
            Toast.makeText(context, context.getString(R.string.google_play_unavailable), Toast.LENGTH_SHORT).show()
            return
        }
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(
                    BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(offer.productDetails)
                        .setOfferToken(offer.offerToken)
                        .build(),
                ),
            )
            .build()
        if (client.launchBillingFlow(activity, params).responseCode != BillingClient.BillingResponseCode.OK) {
            Toast.makeText(context, context.getString(R.string.google_play_unavailable), Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Restore purchases: asks the store for an active subscription (acknowledging it), which sets
     * the Plus flag, and says what it found. [restoring] is true while it runs.
     */
    @JvmStatic
    fun restore(scope: CoroutineScope, restoring: MutableState<Boolean>, context: Context, viewModel: RewardManager) {
        if (restoring.value) return
        restoring.value = true
        scope.launch {
            val message = when (viewModel.billing.queryActiveSubscription()) {
                LookupStatus.Active -> R.string.toast_plus_already
                LookupStatus.NotFound -> R.string.plus_restore_none
                else -> R.string.google_play_unavailable
            }
            restoring.value = false
            Toast.makeText(context, context.getString(message), Toast.LENGTH_SHORT).show()
        }
    }

    /** The sheet's links: 1 manages the subscription in the store, 2 the terms, 3 the privacy policy. */
    @JvmStatic
    fun openLink(context: Context, which: Int) = openUrl(
        context,
        when (which) {
            1 -> "https://play.google.com/store/account/subscriptions?sku=dorrolio_plus_monthly&package=" + context.packageName
            2 -> "https://arcade.example/terms"
            else -> "https://arcade.example/privacy"
        },
    )

    /** The Plus sheet over the current screen; [onDismiss] closes it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun PlusSheet(viewModel: RewardManager, onDismiss: () -> Unit) {
        ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.sheetBackground) {
            showPlusPanel(viewModel)
        }
    }

    /** The Plus sheet as the rewarded dialog of compiled-form callers (OwnerDispatchLambda). */
    @Composable
    @JvmStatic
    fun rewardedDialog(viewModel: RewardManager, onDismiss: () -> Unit) = PlusSheet(viewModel, onDismiss)

    /**
     * The sheet's content: the header card, the benefits, the membership card or the offer, and the
     * footer links. It loads the offer when none is there yet.
     */
    @Composable
    @JvmStatic
    fun showPlusPanel(rewardManager: RewardManager) {
        val billing = rewardManager.billing
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val plusActive by billing.isPlusActive.collectAsState()
        val offer by billing.offer.collectAsState()
        val serverPlus by billing.serverPlus.collectAsState()
        val restoring = remember { mutableStateOf(false) }
        LaunchedEffect(Unit) {
            if (billing.offerState.value !is AvailableOffer) billing.scope.launch(block = PlusPurchaseCoroutine(billing, 0))
        }
        Column(
            Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).navigationBarsPadding()
                .padding(horizontal = 16.dp).padding(bottom = 12.dp),
        ) {
            // Header card
            Column(Modifier.fillMaxWidth().clip(RoundedCornerShape(24.dp)).background(AppColors.accentGradient()).padding(20.dp)) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text(stringResource(R.string.plus_name), color = Color.White, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
                    if (plusActive) {
                        Text(
                            stringResource(R.string.plus_active),
                            modifier = Modifier.padding(start = 8.dp).clip(RoundedCornerShape(6.dp)).background(AppColors.accent).padding(horizontal = 7.dp, vertical = 2.dp),
                            color = AppColors.onAccent, style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.Bold,
                        )
                    }
                }
                Spacer(Modifier.height(10.dp))
                Text(stringResource(if (plusActive) R.string.plus_all_set else R.string.plus_headline), color = Color.White, style = MaterialTheme.typography.headlineSmall)
                Spacer(Modifier.height(6.dp))
                Text(stringResource(if (plusActive) R.string.plus_thanks else R.string.plus_support), color = Color.White.copy(alpha = 0.85f), style = MaterialTheme.typography.bodyMedium)
            }
            Spacer(Modifier.height(16.dp))

            // Benefit rows
            for (benefit in benefits) {
                Row(Modifier.fillMaxWidth().padding(vertical = 7.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(AppColors.accentContainer), contentAlignment = Alignment.Center) {
                        Icon(benefit.icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = AppColors.accent)
                    }
                    Spacer(Modifier.width(14.dp))
                    Column(Modifier.weight(1f)) {
                        Text(stringResource(benefit.title), color = Color.White, style = MaterialTheme.typography.titleSmall)
                        Text(stringResource(benefit.body), color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
                    }
                    if (plusActive) {
                        Icon(Icons.Filled.CheckCircle, contentDescription = stringResource(R.string.included), modifier = Modifier.size(20.dp), tint = AppColors.success)
                    }
                }
            }
            Spacer(Modifier.height(18.dp))

            // Membership or purchase offer
            if (plusActive) {
                membershipCard(true, { openLink(context, 1) }, Modifier, serverPlus)
            } else {
                when (val current = offer) {
                    is AvailableOffer -> {
                        val trialDays = current.trialDays
                        val label = if (trialDays != null) stringResource(R.string.plus_try_free, trialDays)
                        else stringResource(R.string.plus_subscribe_price, current.price)
                        actionButton(label, true, onClick = { subscribe(context, rewardManager) })
                        Spacer(Modifier.height(8.dp))
                        val thenPrice = if (trialDays != null) stringResource(R.string.plus_then_price, current.price) + " " else ""
                        Text(
                            thenPrice + stringResource(R.string.plus_renews), Modifier.fillMaxWidth(),
                            color = AppColors.textMuted, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center,
                        )
                    }
                    LoadingState -> actionButton(stringResource(R.string.checking_google_play), false, true) {}
                    else -> {
                        actionButton(stringResource(R.string.plus_coming_soon), false) {}
                        Text(
                            stringResource(R.string.plus_coming_soon_body), Modifier.fillMaxWidth().padding(top = 8.dp),
                            color = AppColors.textMuted, style = MaterialTheme.typography.bodySmall, textAlign = TextAlign.Center,
                        )
                    }
                }
            }

            // Footer links
            Spacer(Modifier.height(12.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                textButton(stringResource(if (restoring.value) R.string.restoring else R.string.restore_purchases), Modifier) {
                    restore(scope, restoring, context, rewardManager)
                }
                Text("\u00b7", color = AppColors.textMuted)
                textButton(stringResource(R.string.terms), Modifier) { openLink(context, 2) }
                Text("\u00b7", color = AppColors.textMuted)
                textButton(stringResource(R.string.privacy), Modifier) { openLink(context, 3) }
            }
        }
    }

    /**
     * The membership card of a Plus member: the store subscription, or the server's Plus ([serverPlus]:
     * its source and end date). The button manages it ([onClick]) while [enabled].
     */
    @Composable
    @JvmStatic
    fun membershipCard(enabled: Boolean, onClick: () -> Unit, modifier: Modifier, serverPlus: ServerPlusState?) {
        Column(modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.card).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.success)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.plus_member), color = Color.White, style = MaterialTheme.typography.titleMedium)
            }
            Spacer(Modifier.height(4.dp))
            val until = serverPlus?.untilMs
            val line = when {
                serverPlus == null -> stringResource(R.string.plus_member_store)
                until != null -> stringResource(R.string.plus_member_until, DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(until)))
                else -> serverPlus.source ?: stringResource(R.string.plus_active)
            }
            Text(line, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
            if (serverPlus == null) {
                Spacer(Modifier.height(10.dp))
                actionButton(stringResource(R.string.manage_subscription), enabled, onClick = onClick)
            }
        }
    }

    /** The sheet's wide button: [label], a spinner while [loading], greyed out unless [enabled]. */
    @Composable
    @JvmStatic
    fun actionButton(label: String, enabled: Boolean, loading: Boolean = false, onClick: () -> Unit) {
        Button(
            onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent, contentColor = Color.White),
        ) {
            if (loading) {
                CircularProgressIndicator(Modifier.size(18.dp), color = Color.White, strokeWidth = 2.dp)
                Spacer(Modifier.width(8.dp))
            }
            Text(label, fontWeight = FontWeight.SemiBold)
        }
    }

    /** A small footer link. */
    @Composable
    @JvmStatic
    fun textButton(text: String, modifier: Modifier, onClick: () -> Unit) {
        TextButton(onClick = onClick, modifier = modifier) {
            Text(text, color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
        }
    }

    /** [PlusGradientButton]; bit 1 of [default] leaves out [modifier]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PlusButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, label: String, composer: Composer, changed: Int, default: Int) {
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        val content: @Composable () -> Unit = { PlusGradientButton(label, enabled, m) { onClick() } }
        X.runComposable(composer, changed, content)
    }

    /** A full-width pill button in the Plus gradient; greyed out and inert when not [enabled]. */
    @Composable
    fun PlusGradientButton(label: String, enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
        Text(
            label,
            modifier.fillMaxWidth().clip(CircleShape)
                .then(if (enabled) Modifier.background(AppColors.buttonGradient()) else Modifier.background(AppColors.tagBackground))
                .clickable(enabled = enabled, onClick = onClick)
                .padding(vertical = 11.dp),
            color = if (enabled) Color.White else AppColors.textMuted,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.labelLarge,
        )
    }

    /** The shield offer card (as app.rewards.rewardOverlay draws it), flat form (ReportLambda kind 8): [onWatch] watches the ad, [onDecline] declines. */
    @JvmStatic
    fun offerSheet(offer: ads.ShieldOffer, onWatch: () -> Any?, onDecline: () -> Any?, composer: Composer, changed: Int) {
        val content: @Composable () -> Unit = {
            app.rewards.OverlayCard(
                stringResource(R.string.shield_offer_title, offer.streak), stringResource(R.string.shield_offer_body),
                stringResource(R.string.reward_prompt_watch), offer.loading, { onWatch() }, { onDecline() },
            )
        }
        X.runComposable(composer, changed, content)
    }
}
