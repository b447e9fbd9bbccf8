/*
 * Captures the arguments for one of three composables and replays them when invoked with a
 * Composer. Each constructor fixes kind and fills the shared slots. For kind 0, primary and
 * secondary hold a Modifier and a ServerPlus; for kind 1, two Function2 contents; for kind 2, a
 * String and a second Function0. invoke therefore casts them back according to kind.
 */
package app.nav;

import app.creator.ui.GameScreensKt;
import app.tournament.ServerPlus;

import kotlin.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ContentLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Set only by the constructors, to 0, 1 or 2. It keeps the casts of primary and secondary in
     * invoke matching the types that were stored.
     */
    public final int kind;
    public final Object primary;
    public final boolean enabled;
    /**
     * The click callback for kinds 0 and 1. For kind 2 it is the first Function0 constructor
     * argument, and the second one goes to secondary.
     */
    public final kotlin.jvm.functions.Function0 onClick;
    public final Object secondary;

    public ContentLambda(boolean enabled, kotlin.jvm.functions.Function0 noArgAction, androidx.compose.ui.Modifier modifier, ServerPlus serverPlusState, int changed) {
        this.kind = 0;
        this.onClick = noArgAction;
        this.primary = modifier;
        this.enabled = enabled;
        this.secondary = serverPlusState;
    }

    public ContentLambda(boolean enabled, kotlin.jvm.functions.Function2 screenState, kotlin.jvm.functions.Function2 screenState2, kotlin.jvm.functions.Function0 noArgAction, int changed) {
        this.kind = 1;
        this.enabled = enabled;
        this.primary = screenState;
        this.secondary = screenState2;
        this.onClick = noArgAction;
    }

    public ContentLambda(String str, boolean enabled, kotlin.jvm.functions.Function0 noArgAction, kotlin.jvm.functions.Function0 noArgAction2, int changed) {
        this.kind = 2;
        this.primary = str;
        this.enabled = enabled;
        this.onClick = noArgAction;
        this.secondary = noArgAction2;
    }

    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // A null or non-Integer second argument throws at the cast on the next line, before any
        // branch runs.
        Composer snapshotMutationPolicy = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.primary;
                ServerPlus serverPlusState = (ServerPlus) this.secondary;
                int flags = ComposeUtils.updateChangedFlags(1);
                PlusUiKt.membershipCard(this.enabled, this.onClick, modifier, serverPlusState, snapshotMutationPolicy, flags);
                break;
            case 1:
                kotlin.jvm.functions.Function2 screenState = (kotlin.jvm.functions.Function2) this.primary;
                kotlin.jvm.functions.Function2 screenState2 = (kotlin.jvm.functions.Function2) this.secondary;
                // The animated section computes its flags from 433, rather than the 1 used by the
                // other two cases.
                int flags2 = ComposeUtils.updateChangedFlags(433);
                GameScreensKt.animatedSection(this.enabled, screenState, screenState2, this.onClick, snapshotMutationPolicy, flags2);
                break;
            default:
                String str = (String) this.primary;
                kotlin.jvm.functions.Function0 noArgAction = this.onClick;
                boolean enabled = this.enabled;
                kotlin.jvm.functions.Function0 noArgAction2 = (kotlin.jvm.functions.Function0) this.secondary;
                int flags3 = ComposeUtils.updateChangedFlags(1);
                // dialogActions takes enabled before the two callbacks, so the argument order here
                // differs from the order of the fields.
                GameScreensKt.dialogActions(str, enabled, noArgAction, noArgAction2, snapshotMutationPolicy, flags3);
                break;
        }
        return Unit.INSTANCE;
    }
}
