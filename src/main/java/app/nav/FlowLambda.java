package app.nav;

import app.rewards.RewardUtilsKt;
import app.tournament.RewardPool;
import app.tournament.RewardStatus;

import kotlin.Unit;
import functions.ValueAction;
import runtime.ComposeUtils;
import runtime.Composer;

/**
 * Deferred call to rewardPoolRow with all captured reward state and callbacks, passed in the same
 * order they were captured.
 */
public final class FlowLambda implements kotlin.jvm.functions.Function2 {

    public final RewardPool rewardPool;
    public final boolean enabled;
    public final RewardStatus rewardStatus;
    public final boolean selected;
    public final kotlin.jvm.functions.Function0 onPrimary;
    public final kotlin.jvm.functions.Function0 onSecondary;
    /**
     * The two ValueAction callbacks go to rewardPoolRow as its seventh and eighth arguments, after
     * the two Function0 callbacks.
     */
    public final ValueAction onFirstValue;
    public final ValueAction onSecondValue;

    public FlowLambda(RewardPool rewardPool, boolean enabled, RewardStatus rewardStatus, boolean selected, kotlin.jvm.functions.Function0 noArgAction, kotlin.jvm.functions.Function0 noArgAction2, ValueAction valueAction, ValueAction valueAction2, int changed) {
        this.rewardPool = rewardPool;
        this.enabled = enabled;
        this.rewardStatus = rewardStatus;
        this.selected = selected;
        this.onPrimary = noArgAction;
        this.onSecondary = noArgAction2;
        this.onFirstValue = valueAction;
        this.onSecondValue = valueAction2;
    }

    public final Object invoke(Object p1, Object p2) {
        // A null or non-Integer second argument throws at the cast on the next line.
        Composer snapshotMutationPolicy = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags come from the constant 1, not from a stored changed mask, and no defaults mask is
        // passed.
        int flags = ComposeUtils.updateChangedFlags(1);
        RewardUtilsKt.rewardPoolRow(this.rewardPool, this.enabled, this.rewardStatus, this.selected, this.onPrimary, this.onSecondary, this.onFirstValue, this.onSecondValue, snapshotMutationPolicy, flags);
        return Unit.INSTANCE;
    }
}
