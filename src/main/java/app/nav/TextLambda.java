/*
 * Replays a timedText call with a captured text, a long time value, and the changed and defaults
 * masks.
 */
package app.nav;

import app.rewards.RewardUtilsKt;

import kotlin.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class TextLambda implements kotlin.jvm.functions.Function2 {

    public final String text;
    public final long time;
    public final int changed;
    public final int defaults;

    /**
     * Parameters come in the order changed, defaults, time, text, which differs from the field
     * order, so callers must follow this signature.
     */
    public TextLambda(int changed, int defaults, long time, String text) {
        this.text = text;
        this.time = time;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer snapshotMutationPolicy = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        RewardUtilsKt.timedText(this.text, this.time, snapshotMutationPolicy, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
