/*
 * For a captured RewardManager, draws either the Plus panel (kind 0) or, for any other kind, the
 * reward overlay. Both use flags derived from the changed mask with bit 0 set.
 */
package app.nav;

import app.events.RewardManager;
import app.rewards.RewardOverlayKt;

import kotlin.Unit;
import y5.Function2;
import runtime.Composer;

/**
 * Implements y5.Function2, not the kotlin.jvm.functions.Function2 used by the other lambdas here.
 */
public final class LayoutLambda implements Function2 {

    public final int kind;
    public final RewardManager rewardManager;
    public final int changed;

    public LayoutLambda(RewardManager rewardManager, int changed, int kind) {
        this.kind = kind;
        this.rewardManager = rewardManager;
        this.changed = changed;
    }

    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // p2 is unboxed with intValue, so a null second argument throws NullPointerException.
        Composer snapshotMutationPolicy = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                RewardManager rewardManager = this.rewardManager;
                int flags = X.b_2.B(this.changed | 1);
                PlusUiKt.showPlusPanel(rewardManager, snapshotMutationPolicy, flags);
                break;
            default:
                RewardManager rewardManager2 = this.rewardManager;
                int flags2 = X.b_2.B(this.changed | 1);
                RewardOverlayKt.rewardOverlay(rewardManager2, snapshotMutationPolicy, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
