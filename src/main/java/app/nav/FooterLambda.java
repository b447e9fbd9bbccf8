/*
 * Replays an actionButton call with a captured label, two booleans, a click callback, and the
 * changed and defaults masks.
 */
package app.nav;

import runtime.Composer;

public final class FooterLambda implements kotlin.jvm.functions.Function2 {

    public final String label;
    public final boolean enabled;
    public final boolean highlighted;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public FooterLambda(String label, boolean enabled, boolean highlighted, kotlin.jvm.functions.Function0 noArgAction, int changed, int defaults) {
        this.label = label;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.onClick = noArgAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        Composer snapshotMutationPolicy = (Composer) p1;
        ((Integer) p2).getClass();
        // The stored changed mask with its lowest bit set (4 becomes 5, 5 stays 5) goes through
        // X.b_2.B to give the flags.
        int flags = X.b_2.B(this.changed | 1);
        // defaults is passed through unchanged as the last argument.
        PlusUiKt.actionButton(this.label, this.enabled, this.highlighted, this.onClick, snapshotMutationPolicy, flags, this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
