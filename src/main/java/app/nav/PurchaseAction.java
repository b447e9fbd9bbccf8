/*
 * Runs one of three user actions from a captured Context and RewardManager, chosen by kind. Kind 0
 * starts a purchase of the available Plus offer through the billing client. Kind 1 moves a pending
 * rewarded-ad prompt from Ask to Loading and launches the request. Any other kind starts a shield
 * offer request. Each path first needs an Activity found from the Context. Kind 0 shows a short
 * google_play_unavailable toast whenever a step fails, while the other two paths return silently
 * when a precondition is not met.
 */
package app.nav;

import app.coroutines.CoroutineLauncher;
import com.android.billingclient.api.BillingClient;
import app.analytics.ListFactory;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingFlowParams;
import app.events.RewardManager;
import ads.AvailableOffer;
import ads.MediationSession;
import ads.PendingAd;
import ads.PlusBillingManager;
import ads.RequestState;
import ads.RewardedPrompt;
import ads.ShieldOffer;
import kotlinx.coroutines.flow.MutableStateFlow;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.getpingplay.app.R;
import com.google.android.gms.internal.ads.rm;
import com.google.android.gms.internal.play_billing.r_2;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import jobs.JobBlock;
import params.UpdateParams;
import tasks.TaskBlock;

public final class PurchaseAction implements y5.a_2 {

    /**
     * Fixed by the caller; only 0 and 1 have their own branches.
     */
    public final int kind;
    public final Context context;
    public final RewardManager rewardManager;

    public PurchaseAction(Context context, RewardManager rewardManager, int kind) {
        this.kind = kind;
        this.context = context;
        this.rewardManager = rewardManager;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Context context = this.context;
                // Without an Activity the billing flow cannot be launched, so this path ends in a
                // toast, as does every later failure in this branch. Toast length 0 is
                // LENGTH_SHORT.
                Activity activityOrNull = PlusUiKt.findActivity(context);
                if (activityOrNull != null) {
                    PlusBillingManager plusBillingManager = this.rewardManager.billing;
                    Object offerState = plusBillingManager.offerState.getValue();
                    // Any other offer state, including null, counts as no offer.
                    AvailableOffer value = offerState instanceof AvailableOffer ? (AvailableOffer) offerState : null;
                    if (value != null) {
                        BillingClient analytics = plusBillingManager.billingClient;
                        if (analytics != null) {
                            int i = 1;
                            // The client is only usable when it is ready or can connect now
                            if (!analytics.isReady() && !analytics.tryConnect()) {
                                analytics = null;
                            }
                            if (analytics != null) {
                                // productParamsBuilder first receives the product details and, if
                                // present, the token of the one-time offer. That token is then
                                // replaced by the offer's own offerToken below.
                                rm productParamsBuilder = new rm(16, false);
                                ProductDetails productDetails = value.productDetails;
                                productParamsBuilder.m = productDetails;
                                if (productDetails.getOneTimeOffer() != null) {
                                    String defaultToken = productDetails.getOneTimeOffer().offerToken;
                                    if (defaultToken != null) {
                                        productParamsBuilder.n = defaultToken;
                                    }
                                }
                                String str = value.offerToken;
                                // TextUtils.isEmpty is true for null as well as for an empty
                                // string. In either case an IllegalArgumentException leaves invoke
                                // instead of a toast being shown.
                                if (TextUtils.isEmpty(str)) {
                                    throw new IllegalArgumentException("offerToken can not be empty");
                                }
                                productParamsBuilder.n = str;
                                if (productParamsBuilder.m == null) {
                                    throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
                                }
                                // Exactly one ProductDetailsParams is wrapped and copied into a
                                // mutable list, so it passes the empty and null checks that
                                // follow.
                                List list = ListFactory.listOf(new BillingFlowParams.ProductDetailsParams(productParamsBuilder));
                                ArrayList<Object> paramsList = new ArrayList<>(list);
                                if (paramsList.isEmpty()) {
                                    throw new IllegalArgumentException("Details of the products must be provided.");
                                }
                                for (Object params : paramsList) {
                                    if (params == null) {
                                        throw new IllegalArgumentException("ProductDetailsParams cannot be null.");
                                    }
                                }
                                BillingFlowParams tabSession = new BillingFlowParams();
                                // closed is true only when the product JSON has a non-empty
                                // packageName; optString yields an empty string when the key is
                                // missing.
                                tabSession.closed = !((BillingFlowParams.ProductDetailsParams) paramsList.get(0)).getProductDetails().json.optString("packageName").isEmpty();
                                // Both inputs are null, so isEmpty is true twice. i2 is therefore
                                // 0, and the check below does not throw.
                                int i2 = TextUtils.isEmpty(null) && TextUtils.isEmpty(null) ? 0 : i;
                                boolean empty = TextUtils.isEmpty(null);
                                if (i2 != 0 && !empty) {
                                    throw new IllegalArgumentException("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                                }
                                tabSession.target = new UpdateParams(10);
                                tabSession.holder = new ArrayList<>();
                                tabSession.config = r_2.k(paramsList);
                                // Any response code other than 0 (OK) from launching the flow
                                // shows the same toast.
                                if (analytics.launchBillingFlow(activityOrNull, tabSession).getResponseCode() != 0) {
                                    Toast.makeText(context, context.getString(R.string.google_play_unavailable), 0).show();
                                }
                            } else {
                                Toast.makeText(context, context.getString(R.string.google_play_unavailable), 0).show();
                            }
                        } else {
                            Toast.makeText(context, context.getString(R.string.google_play_unavailable), 0).show();
                        }
                    } else {
                        Toast.makeText(context, context.getString(R.string.google_play_unavailable), 0).show();
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.google_play_unavailable), 0).show();
                }
                return Unit.INSTANCE;
            }
            // Acts only when an ad is pending and the current prompt is in the Ask phase;
            // otherwise it returns without feedback.
            case 1: {
                Activity activityOrNull = PlusUiKt.findActivity(this.context);
                if (activityOrNull != null) {
                    MediationSession sessionVm = this.rewardManager.rewardGateway;
                    MutableStateFlow prompt = sessionVm.promptFlow;
                    PendingAd pendingAd = sessionVm.pending;
                    if (pendingAd != null) {
                        RewardedPrompt current = (RewardedPrompt) prompt.getValue();
                        if ((current != null ? current.phase : null) == RequestState.Ask) {
                            Object expected;
                            RewardedPrompt next;
                            // If another writer changes the prompt between the read and the swap,
                            // compareAndSet fails and the loop rereads and retries. The Loading
                            // copy is thus always built from the latest value and keeps its
                            // gameTitle. A null prompt is swapped for null.
                            do {
                                expected = prompt.getValue();
                                RewardedPrompt previous = (RewardedPrompt) expected;
                                if (previous != null) {
                                    next = new RewardedPrompt(previous.gameTitle, RequestState.Loading);
                                } else {
                                    next = null;
                                }
                            } while (!prompt.compareAndSet(expected, next));
                            // The phase is already Loading when the request launches. A second
                            // invocation while it stays Loading fails the Ask check and launches
                            // nothing.
                            CoroutineLauncher.launch(sessionVm.scope, null, new TaskBlock(sessionVm, pendingAd, activityOrNull, null, 17), 3);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            // Proceeds only with a shield offer that is not already loading, so repeated taps do
            // not start a second request.
            default: {
                Activity activityOrNull = PlusUiKt.findActivity(this.context);
                if (activityOrNull != null) {
                    MediationSession sessionVm = this.rewardManager.rewardGateway;
                    MutableStateFlow shieldVm = sessionVm.statusFlow;
                    ShieldOffer offer = (ShieldOffer) shieldVm.getValue();
                    if (offer != null && !offer.loading) {
                        kotlinx.coroutines.Job it = sessionVm.job;
                        if (it != null) {
                            // Cancels the job held in sessionVm.job, if any, before a new one
                            // starts.
                            it.cancel(null);
                        }
                        // The replacement keeps the streak and sets loading to true. It is written
                        // before the launch, so the check above rejects further invocations until
                        // the flow again holds a non-loading offer.
                        shieldVm.setValue(new ShieldOffer(offer.streak, true));
                        CoroutineLauncher.launch(sessionVm.scope, null, new JobBlock(sessionVm, activityOrNull, null, 26), 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
