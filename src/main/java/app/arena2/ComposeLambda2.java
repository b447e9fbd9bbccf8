/*
 * Captures the arguments for one of five composable calls and replays them when invoked with a
 * composer and an Integer, then returns Unit.INSTANCE. Each constructor fixes kind and fills the
 * shared Object fields in its own slots. invoke switches on kind and casts those fields back
 * before forwarding them, so a constructor and its case must agree on which field holds what.
 */
package app.arena2;

import app.tips.ArenaComposables;
import app.game.webview.GameWebController;
import app.play.PlayState;
import app.game.webview.PreviewFrame;
import app.comments.CommentsScreenKt;
import app.comments.GameComposables;
import app.tournament.ActivityItem;
import app.tournament.Game;
import app.tournament.RemoteComment;
import app.tournament.Rival;
import kotlin.Unit;

public final class ComposeLambda2 implements y5.e_2 {

    /**
     * 0 is the feed tab, 1 a list entry row, 2 a rival row and 3 a comment item; 4 or any other
     * value is the game preview in the default branch.
     */
    public final int kind;
    public final Object owner;
    public final boolean flag;
    public final Object value;
    public final Object callback;
    public final Object state;

    /**
     * This is the only constructor that sets kind 4. callback may be null, and the default branch
     * then passes 0 in place of the gate value.
     */
    public ComposeLambda2(Game owner, PreviewFrame value, GameWebController callback, boolean flag, PlayState state) {
        this.kind = 4;
        this.owner = owner;
        this.value = value;
        this.callback = callback;
        this.flag = flag;
        this.state = state;
    }

    public ComposeLambda2(FeedRoute owner, boolean flag, y5.c_2 value, y5.a_2 callback, y5.e_2 state, int i) {
        this.kind = 0;
        this.owner = owner;
        this.flag = flag;
        this.value = value;
        this.callback = callback;
        this.state = state;
    }

    public ComposeLambda2(ActivityItem owner, String value, boolean flag, y5.a_2 callback, y5.a_2 state, int i) {
        this.kind = 1;
        this.owner = owner;
        this.value = value;
        this.flag = flag;
        this.callback = callback;
        this.state = state;
    }

    /**
     * Here state holds a String and value holds a Long; as in the other constructors, the trailing
     * int is not stored.
     */
    public ComposeLambda2(Rival owner, Long value, String state, boolean flag, y5.a_2 callback, int i) {
        this.kind = 2;
        this.owner = owner;
        this.value = value;
        this.state = state;
        this.flag = flag;
        this.callback = callback;
    }

    public ComposeLambda2(RemoteComment owner, boolean flag, y5.a_2 callback, y5.a_2 value, y5.a_2 state, int i) {
        this.kind = 3;
        this.owner = owner;
        this.flag = flag;
        this.callback = callback;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                FeedScreenKt.feedTab((FeedRoute)this.owner, this.flag, (y5.c_2)this.value, (y5.a_2)this.callback, (y5.e_2)this.state, composer, X.b_2.B(1));
                break;
            }
            case 1: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                ArenaComposables.listEntryRow((ActivityItem)this.owner, (String)this.value, this.flag, (y5.a_2)this.callback, (y5.a_2)this.state, composer, X.b_2.B(385));
                break;
            }
            case 2: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                ArenaComposables.rivalRow((Rival)this.owner, (Long)this.value, (String)this.state, this.flag, (y5.a_2)this.callback, composer, X.b_2.B(1));
                break;
            }
            case 3: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                CommentsScreenKt.commentItem((RemoteComment)this.owner, this.flag, (y5.a_2)this.callback, (y5.a_2)this.value, (y5.a_2)this.state, composer, X.b_2.B(49));
                break;
            }
            default: {
                final X.o_2 composer = (X.o_2)p1;
                final int intValue = ((Integer)p2).intValue();
                // Bit 0 and whether the low two bits equal 2 go to composer.O. For 3 that gives 1
                // and true; for 2 it gives 0 and false. When O returns false, composer.R() runs
                // and no preview is emitted.
                if (!composer.O(intValue & 0x1, (intValue & 0x3) != 0x2)) {
                    composer.R();
                    break;
                }
                // The loading argument is true only when flag is set and state is exactly
                // PlayState.Loading. The last argument is the literal 64 rather than a value from
                // X.b_2.B.
                GameComposables.gamePreview((Game)this.owner, (PreviewFrame)this.value, (this.callback != null) ? ((GameWebController)this.callback).gate.getIntValue() : 0, this.flag && (PlayState)this.state == PlayState.Loading, composer, 64);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
