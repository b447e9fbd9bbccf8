/*
 * Serves as either a composable call or a dismiss callback, depending on the constructor. The
 * first constructor captures a reward manager, game and dismiss action for the two-argument
 * invoke, where id 0 draws CommentThreadSection and any other id draws LeaderboardSheet. The
 * second captures only a Boolean state, for the no-argument invoke. Each constructor leaves the
 * other form's fields null, so an instance is meant for the invoke that matches how it was built.
 */
package app.comments;

import app.events.RewardManager;
import app.tournament.Game;

public final class ComposeLambda implements kotlin.jvm.functions.Function2<Object, Object, kotlin.Unit>, kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int $id;
    public final RewardManager $rewardManager;
    public final Game $game;
    public final kotlin.jvm.functions.Function0 $onDismiss;
    public final int $$changed;
    public final androidx.compose.runtime.MutableState<Boolean> $state;

    public ComposeLambda(RewardManager rewardManager, Game game2, kotlin.jvm.functions.Function0 noArgAction, int changed, int id) {
        this.$id = id;
        this.$rewardManager = rewardManager;
        this.$game = game2;
        this.$onDismiss = noArgAction;
        this.$$changed = changed;
        // Left null because this form is only used through the two-argument invoke.
        this.$state = null;
    }

    /** Id 28 hides a dialog: invoke() sets the shown flag to false. */
    public ComposeLambda(androidx.compose.runtime.MutableState<Boolean> state, int id) {
        this.$id = id;
        this.$rewardManager = null;
        this.$game = null;
        this.$onDismiss = null;
        // Zero here means a changed value of 1 after bit 0 is forced on.
        this.$$changed = 0;
        this.$state = state;
    }

    @Override
    public final kotlin.Unit invoke() {
        this.$state.setValue(false);
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final kotlin.Unit invoke(Object obj, Object obj2) {
        int i = this.$id;
        runtime.Composer composer = (runtime.Composer) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0: {
                // Bit 0 of $$changed is set before the value goes through X.b_2.B. The dismiss
                // action passes through unchanged as the content's callback.
                int iB = X.b_2.B(this.$$changed | 1);
                CommentsScreenKt.CommentThreadSection(this.$rewardManager, this.$game, this.$onDismiss, composer, iB);
                break;
            }
            default: {
                int iB2 = X.b_2.B(this.$$changed | 1);
                CommentsScreenKt.LeaderboardSheet(this.$rewardManager, this.$game, this.$onDismiss, composer, iB2);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
