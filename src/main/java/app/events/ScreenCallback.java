package app.events;

import I5.z_2;

import L5.K_2;

import app.logging.EventLog;
import app.tournament.SessionJob;
import app.tournament.BlockedUser;

import ads.MediationSession;
import ads.RequestState;
import ads.RewardedPrompt;
import ads.OfferKind;

import java.util.HashSet;

/**
 * One callback type serves ten actions picked by $id, so each instance is bound to a single action
 * when built. Any id outside 0 to 9 runs the default branch.
 */
public final class ScreenCallback implements y5.a_2 {
    public final int $id;
    public final RewardManager $self;

    public ScreenCallback(RewardManager rewardManager, int id) {
        this.$id = id;
        this.$self = rewardManager;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                {
                    EventLog eventLog = this.$self.eventLog;
                    z_2.u((N5.d_2) eventLog.scopeHolder, null, new SessionJob(eventLog, null, 1), 3);
                    return j5.m_2.a;
                }
            case 1:
                // Cases 1 and 2 give the same answer: true only while a ticket is present.
                return this.$self.ticketRepo.ticket != null;
            case 2:
                return this.$self.ticketRepo.ticket != null;
            case 3:
                {
                    Iterable tokens = (Iterable) this.$self.api.tokenStore.flow.getValue();
                    // A set drops duplicate ids, so a user listed twice is counted once.
                    HashSet set = new HashSet<>();
                    for (BlockedUser user : (Iterable<BlockedUser>) tokens) {
                        set.add(user.id);
                    }
                    return set;
                }
            case 4:
                return this.$self.eventBus;
            case 5:
                return this.$self.api.tokenValue;
            case 6:
                return this.$self.ticketRepo.ticket;
            case 7:
                {
                    K_2 flow = this.$self.deviceInfo.state;
                    g5.b_2 resetValue = g5.b_2.a;
                    flow.j(null, resetValue);
                    return j5.m_2.a;
                }
            case 8:
                return this.$self.logger.flush();
            case 9:
                {
                    MediationSession mediation = this.$self.mediation;
                    RewardedPrompt value = (RewardedPrompt) mediation.tokenFlow.getValue();
                    // A null prompt also closes the session, since a missing phase never equals
                    // Away. Only a prompt already in Away is left open.
                    if ((value != null ? value.phase : null) != RequestState.Away) {
                        mediation.closeSession(false);
                    }
                    return j5.m_2.a;
                }
            default:
                this.$self.mediation.updateStatus(OfferKind.Profile);
                return j5.m_2.a;
        }
    }
}
