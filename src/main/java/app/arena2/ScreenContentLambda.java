/*
 * Captures a first object plus six callbacks or strings and replays them into one of four
 * composable calls when invoked with a composer and an Integer. Each constructor fixes kind and
 * spreads its arguments over the fields first to seventh in its own order. The matching case reads
 * them back in that order, so the slot names do not follow the argument positions.
 */
package app.arena2;

import app.tips.ArenaComposables;
import app.events.RewardManager;
import app.creator.ui.GameScreensKt;
import app.comments.CommentsScreenKt;
import app.tournament.Game;
import app.tournament.RemoteComment;
import kotlin.Unit;

public final class ScreenContentLambda implements y5.e_2 {

    /**
     * 0 is the feed screen, 1 owner actions and 2 comment actions; 3 or any other value is the
     * game detail view.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final y5.a_2 fourth;
    public final y5.a_2 fifth;
    public final Object third;
    public final Object sixth;
    /**
     * Typed as kotlin.Function so it can hold either a y5.a_2 or a y5.c_2, depending on kind.
     */
    public final kotlin.Function seventh;

    /**
     * The trailing int in each constructor is not stored.
     */
    public ScreenContentLambda(RewardManager obj, String str, y5.a_2 noArgAction, String str2, y5.a_2 noArgAction2, String str3, y5.a_2 noArgAction3, int i) {
        this.kind = 0;
        this.first = obj;
        this.second = str;
        this.fourth = noArgAction;
        this.third = str2;
        this.fifth = noArgAction2;
        this.sixth = str3;
        this.seventh = noArgAction3;
    }

    public ScreenContentLambda(RewardManager obj, y5.c_2 valueAction, y5.a_2 noArgAction, y5.c_2 valueAction2, y5.c_2 valueAction3, y5.a_2 noArgAction2, y5.c_2 valueAction4, int i) {
        this.kind = 1;
        this.first = obj;
        this.second = valueAction;
        this.fourth = noArgAction;
        this.third = valueAction2;
        this.sixth = valueAction3;
        this.fifth = noArgAction2;
        this.seventh = valueAction4;
    }

    /**
     * Four of the six actions go into second, third, sixth and seventh here. Case 2 passes fourth,
     * fifth, seventh, second, third and sixth, which restores this constructor's argument order.
     */
    public ScreenContentLambda(RemoteComment obj, y5.a_2 noArgAction, y5.a_2 noArgAction2, y5.a_2 noArgAction3, y5.a_2 noArgAction4, y5.a_2 noArgAction5, y5.a_2 noArgAction6, int i) {
        this.kind = 2;
        this.first = obj;
        this.fourth = noArgAction;
        this.fifth = noArgAction2;
        this.seventh = noArgAction3;
        this.second = noArgAction4;
        this.third = noArgAction5;
        this.sixth = noArgAction6;
    }

    public ScreenContentLambda(RewardManager obj, Game game2, y5.a_2 noArgAction, y5.a_2 noArgAction2, y5.c_2 valueAction, y5.c_2 valueAction2, y5.a_2 noArgAction3, int i) {
        this.kind = 3;
        this.first = obj;
        this.second = game2;
        this.fourth = noArgAction;
        this.fifth = noArgAction2;
        this.third = valueAction;
        this.sixth = valueAction2;
        this.seventh = noArgAction3;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        switch (this.kind) {
            case 0: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                FeedScreenKt.feedScreen((RewardManager)this.first, (String)this.second, this.fourth, (String)this.third, this.fifth, (String)this.sixth, (y5.a_2)this.seventh, composer, X.b_2.B(1));
                break;
            }
            case 1: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                // sixth comes before fifth because constructor 1 stored valueAction3 in sixth and
                // noArgAction2 in fifth, so the call sees the original argument order.
                ArenaComposables.ownerActions((RewardManager)this.first, (y5.c_2)this.second, this.fourth, (y5.c_2)this.third, (y5.c_2)this.sixth, this.fifth, (y5.c_2)this.seventh, composer, X.b_2.B(1769473));
                break;
            }
            case 2: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                CommentsScreenKt.commentActions((RemoteComment)this.first, this.fourth, this.fifth, (y5.a_2)this.seventh, (y5.a_2)this.second, (y5.a_2)this.third, (y5.a_2)this.sixth, composer, X.b_2.B(49));
                break;
            }
            default: {
                final X.o_2 composer = (X.o_2)p1;
                ((Integer)p2).intValue();
                GameScreensKt.gameDetail((RewardManager)this.first, (Game)this.second, this.fourth, this.fifth, (y5.c_2)this.third, (y5.c_2)this.sixth, (y5.a_2)this.seventh, composer, X.b_2.B(221185));
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
