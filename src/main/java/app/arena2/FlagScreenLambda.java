/*
 * Captures a target, a flag and a second object and replays them into one of four composable calls
 * when invoked with a composer and an Integer. kind picks the call: 0 is a tab button, 1 a blocked
 * user row, 2 an action button and any other value a status label. The general constructor takes
 * kind as its last int and does not store the int before it.
 */
package app.arena2;

import app.creator.ui.GameScreensKt;
import app.comments.CommentsScreenKt;
import app.tournament.BlockedUser;
import app.tournament.ui2.TournamentComposables;
import kotlin.Unit;

public final class FlagScreenLambda implements y5.e_2 {
    public final int kind;
    public final boolean flag;
    public final Object target;
    public final Object callback;

    public FlagScreenLambda(Object obj, boolean z, Object obj2, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.flag = z;
        this.callback = obj2;
    }

    /**
     * Stores the y5.a_2 in target and the Modifier in callback, and case 2 reads them back from
     * those swapped slots, so both places must change together. Its leading int is not stored.
     */
    public FlagScreenLambda(int i, androidx.compose.ui.Modifier modifier, y5.a_2 callback, boolean flag) {
        this.kind = 2;
        this.target = callback;
        this.callback = modifier;
        this.flag = flag;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                FeedScreenKt.tabButton((MainTab)this.target, this.flag, (y5.c_2)this.callback, composer, X.b_2.B(1));
                break;
            }
            case 1: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                CommentsScreenKt.blockedUserRow((BlockedUser)this.target, this.flag, (y5.a_2)this.callback, composer, X.b_2.B(1));
                break;
            }
            case 2: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                // Unlike the other cases, this one passes the X.b_2.B value and the composer first
                // and the flag last.
                GameScreensKt.actionButton(X.b_2.B(1), composer, (androidx.compose.ui.Modifier)this.callback, (y5.a_2)this.target, this.flag);
                break;
            }
            default: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                TournamentComposables.statusLabel((String)this.target, this.flag, (androidx.compose.ui.Modifier)this.callback, composer, X.b_2.B(385));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
