/*
 * Defers one of four composable text rows until a Composer calls it. The constructor captures a
 * label, a value and a kind. invoke then passes the label, the value, the incoming Composer and a
 * flags word to the row function that the kind selects.
 */
package app.nav;

import app.creator.ui.GameScreensKt;
import app.tournament.ui2.TournamentComposables;

import kotlin.Unit;
import runtime.ComposeUtils;
import runtime.Composer;

public final class ActionLambda implements kotlin.jvm.functions.Function2 {

    /**
     * Picks the target in invoke: 0, 1 and 2 each choose a row, and any other number falls through
     * to the tournament header.
     */
    public final int kind;
    public final String label;
    public final String value;

    public ActionLambda(int flags, int kind, String label, String value) {
        this.kind = kind;
        this.label = label;
        this.value = value;
    }

    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        // Casting p2 to Integer and calling getClass makes a null second argument throw
        // NullPointerException, and a non-Integer one throw ClassCastException, before anything is
        // drawn.
        Composer snapshotMutationPolicy = (Composer) p1;
        ((Integer) p2).getClass();
        switch (kind) {
            case 0:
                int flags = ComposeUtils.updateChangedFlags(1);
                PlusUiKt.titledText(this.label, this.value, snapshotMutationPolicy, flags);
                break;
            case 1:
                int flags2 = ComposeUtils.updateChangedFlags(1);
                GameScreensKt.infoLine(this.label, this.value, snapshotMutationPolicy, flags2);
                break;
            case 2:
                int flags3 = ComposeUtils.updateChangedFlags(1);
                GameScreensKt.detailLine(this.label, this.value, snapshotMutationPolicy, flags3);
                break;
            default:
                // Only the header case derives its flags from 7 instead of 1.
                int flags4 = ComposeUtils.updateChangedFlags(7);
                TournamentComposables.headerText(this.label, this.value, snapshotMutationPolicy, flags4);
                break;
        }
        return Unit.INSTANCE;
    }
}
