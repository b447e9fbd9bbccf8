/*
 * Captures the arguments for a purchase button (kind 0, from the first constructor) or an option
 * row (kind 1, from the second) and replays them with a Composer. Both kinds pass the changed mask
 * with bit 0 set and the defaults mask as their last two arguments.
 */
package app.nav;

import app.creator.ui.GameScreensKt;

import kotlin.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ScreenContentLambda implements kotlin.jvm.functions.Function2 {

    public final int kind;
    public final String title;
    public final boolean enabled;
    /**
     * Holds a Modifier for kind 0 and a String for kind 1. The casts in invoke hold only because
     * each constructor sets kind together with what it stores here.
     */
    public final Object payload;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changed;
    public final int defaults;

    public ScreenContentLambda(kotlin.jvm.functions.Function0 noArgAction, androidx.compose.ui.Modifier modifier, boolean enabled, String title, int changed, int defaults) {
        this.kind = 0;
        this.onClick = noArgAction;
        this.payload = modifier;
        this.enabled = enabled;
        this.title = title;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ScreenContentLambda(String title, boolean enabled, String value, kotlin.jvm.functions.Function0 noArgAction, int changed, int defaults) {
        this.kind = 1;
        this.title = title;
        this.enabled = enabled;
        this.payload = value;
        this.onClick = noArgAction;
        this.changed = changed;
        this.defaults = defaults;
    }

    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0:
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.payload;
                String title = this.title;
                kotlin.jvm.functions.Function0 onClick = this.onClick;
                Composer snapshotMutationPolicy = (Composer) p1;
                ((Integer) p2).getClass();
                int flags = ComposeUtils.updateChangedFlags(this.changed | 1);
                // purchaseButton takes the callback first and the title fourth.
                PlusUiKt.purchaseButton(onClick, modifier, this.enabled, title, snapshotMutationPolicy, flags, this.defaults);
                break;
            default:
                String title2 = (String) this.payload;
                String title3 = this.title;
                kotlin.jvm.functions.Function0 onClick2 = this.onClick;
                Composer snapshotMutationPolicy2 = (Composer) p1;
                ((Integer) p2).getClass();
                int flags2 = ComposeUtils.updateChangedFlags(this.changed | 1);
                // The stored title goes first and the payload string third, so the second
                // constructor's value argument lands in optionRow's third slot.
                GameScreensKt.optionRow(title3, this.enabled, title2, onClick2, snapshotMutationPolicy2, flags2, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
