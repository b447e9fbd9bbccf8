/*
 * Coordinates a rewarded-ad session through prompt, offer and status state flows plus a message
 * shared flow, each exposed as a read-only view. It starts RewardPromptCoroutine on the given
 * scope when built. closeSession consumes the single pending ad and reports through its session.
 * clearPending cancels the job and resets status.
 */
package ads;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.analytics.EventLog;
import app.game.webview.GameViewManager;
import app.tournament.UserStore;

public final class MediationSession {
    public final RewardAdManager rewardAds;
    public Job job;
    public final PlusBillingManager repository;
    public final EventLog events;
    public final UserStore userStore;
    public final MutableStateFlow offerFlow;
    public final StateFlow offerState;
    public final MutableStateFlow promptFlow;
    public final StateFlow promptState;
    public final GameViewManager viewManager;

    public final CoroutineScope scope;
    public final MutableSharedFlow messageFlow;
    public final SharedFlow messages;

    public final MutableStateFlow statusFlow;
    public final StateFlow statusState;
    public PendingAd pending;

    public long lastShownMillis;

    /** The device's network state, which the rewarded ad's coroutine (CoroutineBody case 17) reads. */
    public app.events.Connectivity connectivity;

    public MediationSession(GameViewManager viewManager, RewardAdManager rewardAds, PlusBillingManager repository, EventLog events, UserStore userStore, CoroutineScope scope) {
        this.viewManager = viewManager;
        this.rewardAds = rewardAds;
        this.repository = repository;
        this.events = events;
        this.userStore = userStore;
        this.scope = scope;
        promptFlow = StateFlowKt.MutableStateFlow(null);
        promptState = FlowKt.asStateFlow(promptFlow);


        offerFlow = StateFlowKt.MutableStateFlow(null);
        offerState = FlowKt.asStateFlow(offerFlow);
        // No replay, four extra buffer slots and SUSPEND: once four messages wait on a slow
        // subscriber, further emits suspend. With no subscribers, emits return at once and the
        // message is dropped.
        messageFlow = SharedFlowKt.MutableSharedFlow(0, 4, BufferOverflow.SUSPEND);
        messages = FlowKt.asSharedFlow(messageFlow);

        statusFlow = StateFlowKt.MutableStateFlow(null);
        statusState = FlowKt.asStateFlow(statusFlow);
        // Starting at -180000 makes now minus lastShownMillis at least 180000 ms before any ad has
        // been shown.
        lastShownMillis = -180000L;
        // Launched last, after every final field above has been assigned.
        I5.z_2.u(scope, null, new RewardPromptCoroutine(this, 0), 3);
    }

    public final void clearPending() {
        Job job = this.job;
        if(job != null) {
            job.cancel(null);
        }
        // Status is reset even when no job was running.
        this.statusFlow.setValue(null);
    }

    public final void closeSession(boolean refundable) {
        PendingAd pendingAd = pending;
        if(pendingAd == null) return;
        // Cleared before dispatching, so a repeated or nested closeSession returns early and each
        // pending ad is dispatched once.
        pending = null;
        promptFlow.setValue(null);
        // Only a hidden view is un-hidden and refreshed; a visible one is left alone.
        if(viewManager.hidden) {
            viewManager.hidden = false;
            viewManager.refreshVisibility();
        }
        pendingAd.session.dispatchRewarded(pendingAd.placement, refundable);
    }

    public final void updateStatus(OfferKind placement) {
        // PlusPurchaseCoroutine is launched on the billing manager's own scope, not this
        // session's, and only when its current offer is not an AvailableOffer. The placement is
        // published either way.
        if((repository.offerState.getValue() instanceof AvailableOffer ? 1 : 0) == 0) {
            I5.z_2.u(repository.scope, null, new PlusPurchaseCoroutine(repository, 0), 3);
        }
        offerFlow.setValue(placement);
    }
}
