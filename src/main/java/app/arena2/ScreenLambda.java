/*
 * Captures an owner and four further values and replays them into one of six composable calls when
 * invoked with a composer and an Integer, then returns Unit.INSTANCE. Three constructors fix kind
 * at 2, 4 and 5, and the general one takes kind as its last argument. The fields are shared, so
 * one slot holds different types for different kinds, and each case must cast it back to what its
 * constructor stored.
 */
package app.arena2;

import app.tips.ArenaComposables;
import app.events.RewardManager;
import app.comments.CommentsScreenKt;
import app.comments.GameComposables;
import app.tournament.ChallengeOutcome;
import app.tournament.Message;
import kotlin.Unit;

public final class ScreenLambda implements y5.e_2 {

    /**
     * 0 is an item section, 1 labeled actions, 2 a two-label row, 3 a message row and 4 a text
     * dialog; 5 or any other value is a game entry row.
     */
    public final int kind;
    public final Object owner;
    public final Object label;
    public final Object extra;
    public final y5.a_2 callback;
    public final Object onClick;

    public ScreenLambda(RewardManager obj, String label, String extra, y5.a_2 callback, y5.c_2 onClick, int i) {
        this.kind = 2;
        this.owner = obj;
        this.label = label;
        this.extra = extra;
        this.callback = callback;
        this.onClick = onClick;
    }

    /**
     * Stores a Modifier in extra, which only the default branch reads as a Modifier.
     */
    public ScreenLambda(ChallengeOutcome obj, y5.a_2 callback, y5.a_2 label, y5.a_2 onClick, androidx.compose.ui.Modifier extra, int i) {
        this.kind = 5;
        this.owner = obj;
        this.callback = callback;
        this.label = label;
        this.onClick = onClick;
        this.extra = extra;
    }

    /**
     * This is the only constructor that can produce kinds 0, 1 and 3. The int before kind is not
     * stored.
     */
    public ScreenLambda(Object obj, Object label, y5.a_2 callback, kotlin.Function onClick, kotlin.Function extra, int i, int kind) {
        this.kind = kind;
        this.owner = obj;
        this.label = label;
        this.callback = callback;
        this.onClick = onClick;
        this.extra = extra;
    }

    /**
     * Here onClick holds the third String, which case 4 passes as the third argument of
     * textDialog.
     */
    public ScreenLambda(String obj, String label, String onClick, y5.a_2 callback, y5.a_2 extra, int i) {
        this.kind = 4;
        this.owner = obj;
        this.label = label;
        this.onClick = onClick;
        this.callback = callback;
        this.extra = extra;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                // label must hold a GameTipsId for kind 0; otherwise this cast throws
                // ClassCastException.
                FeedScreenKt.itemSection((RewardManager)this.owner, (GameTipsId)this.label, this.callback, (y5.c_2)this.onClick, (y5.c_2)this.extra, composer, X.b_2.B(3073));
                break;
            }
            case 1: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                ArenaComposables.labeledActions((RewardManager)this.owner, (String)this.label, this.callback, (y5.c_2)this.onClick, (y5.c_2)this.extra, composer, X.b_2.B(3073));
                break;
            }
            case 2: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                ArenaComposables.twoLabelRow((RewardManager)this.owner, (String)this.label, (String)this.extra, this.callback, (y5.c_2)this.onClick, composer, X.b_2.B(1));
                break;
            }
            case 3: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                ArenaComposables.messageRow((Message)this.owner, (String)this.label, this.callback, (y5.a_2)this.onClick, (y5.a_2)this.extra, composer, X.b_2.B(1));
                break;
            }
            case 4: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                CommentsScreenKt.textDialog((String)this.owner, (String)this.label, (String)this.onClick, this.callback, (y5.a_2)this.extra, composer, X.b_2.B(3073));
                break;
            }
            default: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                // label and onClick are read as y5.a_2 actions here, matching the arguments of the
                // kind 5 constructor.
                GameComposables.gameEntryRow((ChallengeOutcome)this.owner, this.callback, (y5.a_2)this.label, (y5.a_2)this.onClick, (androidx.compose.ui.Modifier)this.extra, composer, X.b_2.B(1));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
