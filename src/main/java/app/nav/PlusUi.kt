/*
 * Builds the Plus subscription sheet and the pieces other screens reuse. PlusSheet opens a modal
 * bottom sheet around showPlusPanel. showPlusPanel collects the billing flows into Compose state
 * and starts loading an offer when none is available. It then hands those states, a restoring flag
 * and a composition-bound scope to PlusScreenLambda, which draws the content. The other members
 * are building blocks that lambda and nearby screens call: title, the membership line and card,
 * the wide and gradient buttons, footer links, and the shield-offer and rewarded-continue cards
 * drawn with app.rewards.OverlayCard. Dates use the default locale's MEDIUM style.
 */
package app.nav

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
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
import ads.PlusPurchaseCoroutine
import app.events.RewardManager
import app.rewards.findActivity
import app.theme.AppColors
import app.arena2.PlusScreenLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextStyle
import app.tournament.ServerPlusState
import com.getpingplay.app.R
import kotlinx.coroutines.launch
import java.text.DateFormat
import java.util.Date
import androidx.compose.runtime.Composer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.clickable

/**
 * The Plus subscription sheet: arena2/PlusScreenLambda kind 2 draws it (the header card, [benefits],
 * the offer or membership, and the footer links: restore, terms, privacy) through the parts named
 * here as its callers name them (plus.PlusSheet is this object).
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

    /** The Plus sheet over the current screen; [onDismiss] closes it. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    @JvmStatic
    fun PlusSheet(viewModel: RewardManager, onDismiss: () -> Unit) {
        // Swiping the sheet down or tapping outside calls onDismiss; the sheet stays up for as
        // long as the caller keeps composing PlusSheet.
        ModalBottomSheet(onDismissRequest = onDismiss, containerColor = AppColors.sheetBackground) {
            showPlusPanel(viewModel)
        }
    }

    /** The Plus sheet as the rewarded dialog of compiled-form callers (OwnerDispatchLambda). */
    @Composable
    @JvmStatic
    fun rewardedDialog(viewModel: RewardManager, onDismiss: () -> Unit) = PlusSheet(viewModel, onDismiss)

    /**
     * The sheet's content: PlusScreenLambda kind 2 draws it (the header card, the benefits, the
     * membership or the offer, and the footer links) from the billing state. It loads the offer
     * when none is there yet.
     */
    @Composable
    @JvmStatic
    fun showPlusPanel(rewardManager: RewardManager) {
        // All the state below comes from this one billing object, so the sheet and the purchase
        // coroutine it starts see the same flows.
        val billing = rewardManager.billing
        val context = LocalContext.current
        // This scope is cancelled when the panel leaves composition, so work the sheet launches in
        // it stops with the sheet.
        val scope = rememberCoroutineScope()
        // collectAsState keeps plusActive, offer and serverPlus in step with billing's flows; each
        // new value recomposes only the code that reads it.
        val plusActive = billing.isPlusActive.collectAsState()
        val offer = billing.offer.collectAsState()
        val serverPlus = billing.serverPlus.collectAsState()
        // Survives recompositions, but starts again as false each time the panel enters
        // composition, such as when the sheet is reopened.
        val restoring = remember { mutableStateOf(false) }
        // Keyed on Unit, so the check runs once each time the panel enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            // The check reads billing.offerState directly, not the collected offer. The load runs
            // in billing's own scope, so leaving the sheet does not cancel it through this effect.
            if (billing.offerState.value !is AvailableOffer) billing.scope.launch(block = PlusPurchaseCoroutine(billing, 0))
        }
        // collectAsState's states are produceState's, which are MutableState: the sheet's slots type them so.
        val sheet = remember(context, rewardManager) {
            // The states themselves are passed, not their values, so the remembered lambda reads
            // fresh values without being rebuilt; a new context or rewardManager rebuilds it.
            f0.d_2(-1405427340, PlusScreenLambda(context, rewardManager, plusActive as MutableState<*>, serverPlus as MutableState<*>, offer as MutableState<*>, scope, restoring), true)
        }
        sheet.invoke(null, currentComposer, 0)
    }

    /** The sheet's title, "DorroLio Plus", in [style]; a null [modifier] is none. */
    @JvmStatic
    fun title(modifier: Modifier?, style: TextStyle, composer: Composer, changed: Int) = X.runComposable(composer, changed) {
        // The explicit white colour and bold weight override those in style; the size and the rest
        // of style still apply.
        Text(stringResource(R.string.plus_name), modifier ?: Modifier, color = Color.White, style = style, fontWeight = FontWeight.Bold)
    }

    /** The membership line of the server's Plus: its end date, or its source. */
    @JvmStatic
    fun statusText(serverPlus: ServerPlusState, composer: Composer): String {
        // An end date wins over the source; with neither, the generic active text is shown, the
        // same order membershipCard uses.
        val until = serverPlus.untilMs
        // untilMs is read as epoch milliseconds and formatted in the default locale and time zone.
        return if (until != null) d3.a_2.N(R.string.plus_member_until, arrayOf(DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(until))), composer)
        else serverPlus.source ?: d3.a_2.M(R.string.plus_active, composer)
    }

    /** [actionButton] in flat form; bit 2 of [default] leaves [loading] false. */
    @JvmStatic
    fun button(label: String, enabled: Boolean, loading: Boolean, onClick: y5.a_2<*>, composer: Composer, changed: Int, default: Int) =
        X.runComposable(composer, changed) { actionButton(label, enabled, default and 4 == 0 && loading) { onClick() } }

    /** [textButton] in flat form: a footer link. */
    @JvmStatic
    fun link(label: String, onClick: y5.a_2<*>, composer: Composer, changed: Int) =
        X.runComposable(composer, changed) { textButton(label, Modifier) { onClick() } }

    /**
     * The membership card of a Plus member: the store subscription, or the server's Plus ([serverPlus]:
     * its source and end date). The button manages it ([onClick]) while [enabled].
     */
    @Composable
    @JvmStatic
    fun membershipCard(enabled: Boolean, onClick: () -> Unit, modifier: Modifier, serverPlus: ServerPlusState?) {
        // Clipping before the background makes the card colour follow the 16 dp corners; the last
        // padding sits inside the card.
        Column(modifier.fillMaxWidth().clip(RoundedCornerShape(16.dp)).background(AppColors.card).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.CheckCircle, contentDescription = null, modifier = Modifier.size(20.dp), tint = AppColors.success)
                Spacer(Modifier.width(8.dp))
                Text(stringResource(R.string.plus_member), color = Color.White, style = MaterialTheme.typography.titleMedium)
            }
            Spacer(Modifier.height(4.dp))
            // A null serverPlus stands for a store subscription: it gets the store line and is the
            // only case with a manage button.
            val until = serverPlus?.untilMs
            // Same precedence as statusText: the end date if known, else the server's source, else
            // the generic active text.
            val line = when {
                serverPlus == null -> stringResource(R.string.plus_member_store)
                until != null -> stringResource(R.string.plus_member_until, DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(until)))
                else -> serverPlus.source ?: stringResource(R.string.plus_active)
            }
            Text(line, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
            if (serverPlus == null) {
                Spacer(Modifier.height(10.dp))
                // enabled greys the button out but keeps it shown; loading keeps its default, so
                // no spinner appears here.
                actionButton(stringResource(R.string.manage_subscription), enabled, onClick = onClick)
            }
        }
    }

    /** The sheet's wide button: [label], a spinner while [loading], greyed out unless [enabled]. */
    @Composable
    @JvmStatic
    fun actionButton(label: String, enabled: Boolean, loading: Boolean = false, onClick: () -> Unit) {
        // The fixed 52 dp height keeps the button the same size whether or not the 18 dp spinner
        // is shown.
        Button(
            onClick = onClick, enabled = enabled, modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent, contentColor = Color.White),
        ) {
            // Loading only adds the spinner before the label; the button stays clickable unless
            // enabled is also false.
            if (loading) {
                // The spinner is white with a 2 dp stroke, matching the label on the accent
                // background.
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
        // The caller's modifier goes on the TextButton, so it places and sizes the touch target,
        // not just the text.
        TextButton(onClick = onClick, modifier = modifier) {
            // Secondary colour and labelMedium keep footer links quieter than the main buttons.
            Text(text, color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
        }
    }

    /** [PlusGradientButton]; bit 1 of [default] leaves out [modifier]. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun PlusButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, label: String, composer: Composer, changed: Int, default: Int) {
        // Bit value 2 of default, or a null modifier, falls back to the empty Modifier: default 2
        // drops a passed modifier, and default 0 keeps it.
        val m = if (default and 2 != 0 || modifier == null) Modifier else modifier
        // onClick's return value is discarded; the button only runs it.
        val content: @Composable () -> Unit = { PlusGradientButton(label, enabled, m) { onClick() } }
        X.runComposable(composer, changed, content)
    }

    /** A full-width pill button in the Plus gradient; greyed out and inert when not [enabled]. */
    @Composable
    fun PlusGradientButton(label: String, enabled: Boolean, modifier: Modifier = Modifier, onClick: () -> Unit) {
        // The Text itself is the button. It is clipped to a pill, painted, made clickable and then
        // padded, so the ripple is clipped and the tap area includes the padding.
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
        // The streak number fills the title's placeholder, and offer.loading is passed on as the
        // card's loading flag.
        val content: @Composable () -> Unit = {
            app.rewards.OverlayCard(
                stringResource(R.string.shield_offer_title, offer.streak), stringResource(R.string.shield_offer_body),
                stringResource(R.string.reward_prompt_watch), offer.loading, { onWatch() }, { onDecline() },
            )
        }
        X.runComposable(composer, changed, content)
    }

    // ── app/nav restart lambdas (ActionLambda, ScreenContentLambda): flat members ──

    /** A [label] over its [value], as the sheet's benefit rows draw them (ActionLambda kind 0). */
    @JvmStatic
    fun titledText(label: String, value: String, composer: Composer, changed: Int) = X.runComposable(composer, changed) {
        // Label above value: white title style over secondary small body text, with no spacing
        // between them.
        Column {
            Text(label, color = Color.White, style = MaterialTheme.typography.titleSmall)
            Text(value, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
        }
    }

    /** The "Get the full game" button in the Plus gradient (ScreenLambda kind 0); a tap runs [onClick]. */
    @JvmStatic
    fun playFullGameRow(onClick: Function0<*>, modifier: Modifier, composer: Composer, changed: Int) = X.runComposable(composer, changed) {
        // Always enabled; the caller's modifier is used as given, and onClick's result is ignored.
        PlusGradientButton(stringResource(R.string.store_get_full_game), true, modifier) { onClick() }
    }

    /** [PlusButton] under the name ScreenContentLambda kind 0 calls. */
    @JvmStatic
    fun purchaseButton(onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, label: String, composer: Composer, changed: Int, default: Int) =
        PlusButton(onClick, modifier, enabled, label, composer, changed, default)

    /** The rewarded-continue prompt (app.rewards.OverlayCard): [onWatch] watches the ad, [onDecline] declines (ActionDispatcher kind 5). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun PlusUiKt(prompt: ads.RewardedPrompt, onWatch: Function0<*>, onDecline: Function0<*>, onDismiss: Function0<*>, composer: Composer, changed: Int) =
        X.runComposable(composer, changed) {
            // The card's loading flag is true only while prompt.phase is RequestState.Loading; the
            // title shows the prompt's game title.
            app.rewards.OverlayCard(
                stringResource(R.string.reward_prompt_title, prompt.gameTitle), stringResource(R.string.reward_prompt_body),
                stringResource(R.string.reward_prompt_watch), prompt.phase == ads.RequestState.Loading, { onWatch() }, { onDecline() },
            )
        }
}
