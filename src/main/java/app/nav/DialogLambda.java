/*
 * Holds a text, a Modifier and a click callback. When invoked with a Composer, it draws them as a
 * text button for kind 0, or as a link row for any other kind. Both targets receive the same
 * arguments in the same order.
 */
package app.nav;

import app.creator.ui.GameScreensKt;

import kotlin.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class DialogLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Supplied by the caller, so any value other than 0 selects the link row.
     */
    public final int kind;
    public final String text;
    public final androidx.compose.ui.Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;

    public DialogLambda(int flags, int kind, androidx.compose.ui.Modifier modifier, String text, kotlin.jvm.functions.Function0 noArgAction) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.onClick = noArgAction;
    }

    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // A null or non-Integer second argument throws at the cast on the next line.
        Composer snapshotMutationPolicy = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                int flags = ComposeUtils.updateChangedFlags(1);
                PlusUiKt.textButton(this.text, this.modifier, this.onClick, snapshotMutationPolicy, flags);
                break;
            default:
                int flags2 = ComposeUtils.updateChangedFlags(1);
                GameScreensKt.linkRow(this.text, this.modifier, this.onClick, snapshotMutationPolicy, flags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
