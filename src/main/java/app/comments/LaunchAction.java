/*
 * Clears a selection and then starts a coroutine that acts on one comment. The holder passed
 * second is set to null first. CoroutineLauncher.launch then gets the scope and an
 * ArenaActionCoroutine built from the reward manager, comment, game, Function1 callback, context,
 * list and the two remaining holders. Constructor arguments map to fields by position, so the
 * three MutableState arguments must come in the order cleared holder, source, result.
 */
package app.comments;

import android.content.Context;

import app.arena2.ArenaActionCoroutine;
import app.coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import app.events.RewardManager;
import app.tournament.Game;
import app.tournament.RemoteComment;

import java.util.List;

public final class LaunchAction implements kotlin.jvm.functions.Function0 {
    public final Context $context;
    public final RewardManager $callback;
    public final CoroutineScope $coroutineScope;
    public final Game $game;
    /**
     * Holds the Function1 passed to the constructor and is handed on to the coroutine unchanged.
     */
    public final kotlin.jvm.functions.Function1 $listState$delegate;
    public final List $message;
    public final androidx.compose.runtime.MutableState $onSelectPost$delegate;
    public final androidx.compose.runtime.MutableState $source;
    public final androidx.compose.runtime.MutableState $result;
    public final RemoteComment $comment;

    public LaunchAction(CoroutineScope coroutineScope, androidx.compose.runtime.MutableState stateHolder, RewardManager rewardManager, RemoteComment remoteComment, Game game2, kotlin.jvm.functions.Function1 valueAction, Context context, List list, androidx.compose.runtime.MutableState stateHolder2, androidx.compose.runtime.MutableState stateHolder3) {
        this.$coroutineScope = coroutineScope;
        this.$onSelectPost$delegate = stateHolder;
        this.$callback = rewardManager;
        this.$comment = remoteComment;
        this.$game = game2;
        this.$listState$delegate = valueAction;
        this.$context = context;
        this.$message = list;
        this.$source = stateHolder2;
        this.$result = stateHolder3;
    }

    @Override
    public final Object invoke() {
        // Done before launch, so the holder is already null even if launch throws.
        this.$onSelectPost$delegate.setValue(null);
        // The coroutine block gets the captured values in this order, ending with null; the
        // launcher gets null and 3 as fixed arguments around it.
        CoroutineLauncher.launch(this.$coroutineScope, null, new ArenaActionCoroutine(this.$callback, this.$comment, this.$game, this.$listState$delegate, this.$context, this.$message, this.$source, this.$result, null), 3);
        return kotlin.Unit.INSTANCE;
    }
}
