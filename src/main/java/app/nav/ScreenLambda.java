/*
 * Holds a click callback, a Modifier and a changed mask. When invoked, it draws the full-game row
 * for kind 0, or the premium screen's action button for any other kind, with the same three
 * arguments.
 */
package app.nav;

import app.premium.ui.PremiumScreen;

import kotlin.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ScreenLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    /**
     * Typed as y5.a_2, the interface PurchaseAction implements, so a PurchaseAction can be stored
     * here.
     */
    public final y5.a_2 onClick;
    public final androidx.compose.ui.Modifier modifier;
    public final int changed;

    public ScreenLambda(y5.a_2 noArgAction, androidx.compose.ui.Modifier modifier, int changed, int kind) {
        this.kind = kind;
        this.onClick = noArgAction;
        this.modifier = modifier;
        this.changed = changed;
    }

    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // p1 is cast to X.o_2, not to runtime.Composer as in the other lambdas here. A null or
        // non-Integer p2 throws on the next line.
        X.o_2 snapshotMutationPolicy = (X.o_2) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                y5.a_2 noArgAction = this.onClick;
                androidx.compose.ui.Modifier modifier = this.modifier;
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                PlusUiKt.playFullGameRow(noArgAction, modifier, snapshotMutationPolicy, flags);
                break;
            default:
                y5.a_2 noArgAction2 = this.onClick;
                androidx.compose.ui.Modifier modifier2 = this.modifier;
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                PremiumScreen.ActionButton(noArgAction2, modifier2, snapshotMutationPolicy, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
