package ads;

import I5.C_2;
import I5.k0_2;

import L5.K_2;

import app.analytics.EventLog;
import app.game.webview.GameViewManager;
import app.tournament.UserStore;

public final class MediationSession {
    public final RewardAdManager listener;
    public C_2 job;
    public final PlusBillingManager repository;
    public final EventLog timer;
    public final UserStore settings;
    public final K_2 offerFlow;
    public final L5.u_2 offerState;
    public final K_2 tokenFlow;
    public final L5.u_2 tokenState;
    public final GameViewManager connection;

    public final N5.d_2 scope;
    public final L5.y_2 channel;
    public final B1.h_2 throttle;

    public final K_2 statusFlow;
    public final L5.u_2 statusState;
    public PendingAd pending;

    public long lastShownMillis;

    public MediationSession(GameViewManager connection, RewardAdManager listener, PlusBillingManager repository, EventLog timer, UserStore settings, N5.d_2 scope) {
        this.connection = connection;
        this.listener = listener;
        this.repository = repository;
        this.timer = timer;
        this.settings = settings;
        this.scope = scope;
        tokenFlow = L5.z_2.b(null);
        tokenState = new L5.u_2(tokenFlow);


        offerFlow = L5.z_2.b(null);
        offerState = new L5.u_2(offerFlow);
        channel = L5.z_2.a(4, 5, null);
        throttle = new B1.h_2(10, channel);

        statusFlow = L5.z_2.b(null);
        statusState = new L5.u_2(statusFlow);
        // Starting at -180000 ms means more than three minutes have already passed since the last
        // show before any ad is shown.
        lastShownMillis = -180000L;
        // The coroutine starts during construction, so every field above must be set before this
        // line.
        I5.z_2.u(scope, null, new RewardPromptCoroutine(this, 0), 3);
    }

    /**
     * statusFlow is reset to null even when no job exists.
     */
    public final void clearPending() {
        k0_2 job = this.job;
        if(job != null) {
            job.c(null);
        }
        this.statusFlow.i(null);
    }

    /**
     * Does nothing when no ad is pending. pending is cleared before the session callback, so a
     * re-entrant call returns early.
     */
    public final void closeSession(boolean refundable) {
        PendingAd pendingAd = pending;
        if(pendingAd == null) return;
        pending = null;
        tokenFlow.i(null);
        var connection = this.connection;
        // A hidden view is made visible again before the session callback runs.
        if(connection.hidden) {
            connection.hidden = false;
            connection.refreshVisibility();
        }
        pendingAd.session.dispatchRewarded(pendingAd.placement, refundable);
    }

    public final void updateStatus(OfferKind placement) {
        // Without an AvailableOffer, a purchase coroutine is started on the repository scope. The
        // placement is published either way.
        if((repository.offerState.getValue() instanceof AvailableOffer ? 1 : 0) == 0) {
            I5.z_2.u(repository.scope, null, new PlusPurchaseCoroutine(repository, null, 0), 3);
        }
        offerFlow.j(null, placement);
    }
}
