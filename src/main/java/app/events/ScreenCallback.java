/*
 * Runs one of several RewardManager actions, fixed by $id at construction: ids 1 and 2 report
 * whether ticketRepo has a token, 5 and 6 return that token, 3 gathers blocked user ids, 4 returns
 * events, 8 returns flushTournaments and 9 closes the rewarded session. Id 7 and any unknown id
 * fall to the default, which updates the gateway status for OfferKind.Profile.
 */
package app.events;

import app.tournament.BlockedUser;

import ads.MediationSession;
import ads.RequestState;
import ads.RewardedPrompt;
import ads.OfferKind;

import java.util.HashSet;
import java.util.List;
import kotlin.Unit;

/**
 * One callback type serves several actions picked by $id, so each instance is bound to a single
 * action when built. Any id outside 1 to 9 runs the default branch.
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
            case 1:
                return this.$self.ticketRepo.getToken() != null;
            case 2:
                return this.$self.ticketRepo.getToken() != null;
            case 3:
                {
                    List<BlockedUser> blocked = this.$self.userStore.getBlockedFlow().getValue();
                    // The set drops repeated ids, and an empty blocked list yields an empty set.
                    HashSet set = new HashSet<>();
                    for (BlockedUser user : blocked) {
                        set.add(user.id);
                    }
                    return set;
                }
            case 4:
                return this.$self.events;
            case 5:
                return this.$self.ticketRepo.getToken();
            case 6:
                return this.$self.ticketRepo.getToken();
            case 8:
                return this.$self.flushTournaments();
            case 9:
                {
                    MediationSession mediation = this.$self.rewardGateway;
                    RewardedPrompt value = (RewardedPrompt) mediation.promptFlow.getValue();
                    // A null prompt also counts as not Away, so closeSession(false) runs when no
                    // prompt exists; only the Away phase leaves the session open.
                    if ((value != null ? value.phase : null) != RequestState.Away) {
                        mediation.closeSession(false);
                    }
                    return Unit.INSTANCE;
                }
            default:
                this.$self.rewardGateway.updateStatus(OfferKind.Profile);
                return Unit.INSTANCE;
        }
    }
}
