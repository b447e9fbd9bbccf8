/*
 * Clears a selection and then runs one of two comment actions, chosen by which constructor built
 * the instance. The first constructor sets id 1, which launches an ArenaActions coroutine through
 * CoroutineLauncher. The second sets id 0, which passes the scope straight to
 * CommentsScreenKt.toggleCommentLike. Both take the same seven values in different orders and
 * store them in the same fields.
 */
package app.comments;

import android.content.Context;

import app.arena.ArenaActions;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.events.RewardManager;
import app.tournament.RemoteComment;

public final class LoadAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final RewardManager $callback;
    public final CoroutineScope $coroutineScope;
    public final androidx.compose.runtime.MutableState $flag$delegate;
    public final kotlin.jvm.functions.Function1 $listState$delegate;
    public final androidx.compose.runtime.MutableState $onSelectPost$delegate;
    public final RemoteComment $comment;
    /**
     * Only the constructors set it: 1 in the first and 0 in the second.
     */
    public final int id;

    public LoadAction(CoroutineScope coroutineScope, androidx.compose.runtime.MutableState stateHolder, RewardManager rewardManager, RemoteComment remoteComment, kotlin.jvm.functions.Function1 valueAction, Context context, androidx.compose.runtime.MutableState stateHolder2) {
        this.id = 1;
        this.$coroutineScope = coroutineScope;
        this.$onSelectPost$delegate = stateHolder;
        this.$callback = rewardManager;
        this.$comment = remoteComment;
        this.$listState$delegate = valueAction;
        this.$context = context;
        this.$flag$delegate = stateHolder2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                // In both branches the holder is cleared before the action starts, so the
                // selection is gone even if the action then throws.
                this.$onSelectPost$delegate.setValue(null);
                CommentsScreenKt.toggleCommentLike(this.$coroutineScope, this.$callback, this.$comment, this.$flag$delegate, this.$context, this.$listState$delegate);
                break;
            default:
                this.$onSelectPost$delegate.setValue(null);
                // null and 3 are fixed launcher arguments; the block gets the captured values and
                // ends with null.
                CoroutineLauncher.launch(this.$coroutineScope, null, new ArenaActions(this.$callback, this.$comment, this.$listState$delegate, this.$context, this.$flag$delegate, null), 3);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * Second constructor, for id 0, takes the comment first and the scope third, unlike the first.
     * Both MutableState arguments have the same type, so swapping them compiles but clears the
     * flag holder instead of the selection.
     */
    public LoadAction(RemoteComment remoteComment, androidx.compose.runtime.MutableState stateHolder, CoroutineScope coroutineScope, androidx.compose.runtime.MutableState stateHolder2, RewardManager rewardManager, kotlin.jvm.functions.Function1 valueAction, Context context) {
        this.id = 0;
        this.$comment = remoteComment;
        this.$onSelectPost$delegate = stateHolder;
        this.$coroutineScope = coroutineScope;
        this.$flag$delegate = stateHolder2;
        this.$callback = rewardManager;
        this.$listState$delegate = valueAction;
        this.$context = context;
    }
}
