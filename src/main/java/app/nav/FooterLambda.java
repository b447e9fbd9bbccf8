package app.nav;

import core.Unit;
import functions.NoArgAction;
import functions.SuspendFunction2;
import runtime.ComposeUtils;
import runtime.Composer;

/**
 * Deferred call to actionButton with the captured label, both state flags and the click action.
 */
public final class FooterLambda implements SuspendFunction2 {

    public final String label;
    public final boolean enabled;
    public final boolean highlighted;
    public final NoArgAction onClick;
    public final int changed;
    public final int defaults;

    public FooterLambda(String label, boolean enabled, boolean highlighted, NoArgAction noArgAction, int changed, int defaults) {
        this.label = label;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.onClick = noArgAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        // p2 must be an Integer or the cast throws. changed gets its low bit set, and defaults
        // passes through unchanged.
        Composer snapshotMutationPolicy = (Composer) p1;
        ((Integer) p2).getClass();
        int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
        PlusUiKt.actionButton(this.label, this.enabled, this.highlighted, this.onClick, snapshotMutationPolicy, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
