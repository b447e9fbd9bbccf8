/*
 * Runs one of two comment actions, fixed by the constructor used. Kind 0 toggles an upvote through
 * ArenaComposables.toggleUpvote, and kind 1 clears a holder and starts a reply through
 * CommentsScreenKt.replyToComment. The five fields hold different types per kind, so invoke reads
 * them all first and casts inside the chosen branch.
 */
package app.tips;

import android.content.Context;

import app.comments.CommentsScreenKt;
import app.events.RewardManager;
import app.tournament.Message;
import app.tournament.RemoteComment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartupActionLambda implements Function0 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final Object callback;
    public final Object scope;
    public final Object context;
    public final Object text;
    /**
     * In kind 0 this holder is handed to a CommentSectionLambda of kind 1, which reads it as a
     * LoadResult; in kind 1 it is set to null.
     */
    public final androidx.compose.runtime.MutableState replyText;

    public StartupActionLambda(RewardManager rewardManager, kotlinx.coroutines.CoroutineScope coroutineScope, Context context, Message message, androidx.compose.runtime.MutableState replyText) {
        this.kind = 0;
        this.callback = rewardManager;
        this.scope = coroutineScope;
        this.context = context;
        this.text = message;
        this.replyText = replyText;
    }

    @Override
    public final Object invoke() {
        Object obj = this.text;
        androidx.compose.runtime.MutableState replyText = this.replyText;
        Object contextObject = this.context;
        Object scopeObject = this.scope;
        Object callbackObject = this.callback;
        switch (this.kind) {
            case 0:
                RewardManager rewardManager = (RewardManager) callbackObject;
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) scopeObject;
                Context context = (Context) contextObject;
                Message message = (Message) obj;
                // The message's id, liked, likes and mine are read when invoke runs. When the
                // CommentSectionLambda built here is called with a Boolean and an Integer, it
                // rewrites the Loaded message held in replyText.
                ArenaComposables.toggleUpvote(rewardManager, coroutineScope, context, message.id, message.liked, message.likes, message.mine, new CommentSectionLambda(replyText, 1));
                break;
            default:
                RemoteComment remoteComment = (RemoteComment) callbackObject;
                androidx.compose.ui.focus.FocusRequester requester = (androidx.compose.ui.focus.FocusRequester) scopeObject;
                androidx.compose.ui.platform.SoftwareKeyboardController controller = (androidx.compose.ui.platform.SoftwareKeyboardController) contextObject;
                androidx.compose.runtime.MutableState stateHolder = (androidx.compose.runtime.MutableState) obj;
                // replyText is cleared before replyToComment runs, so the update always starts
                // with a null reply.
                replyText.setValue(null);
                CommentsScreenKt.replyToComment(controller, remoteComment, stateHolder, requester);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Sets kind 1. stateHolder lands in the text field and the controller in context, so the field
     * names do not describe this kind.
     */
    public StartupActionLambda(RemoteComment remoteComment, androidx.compose.runtime.MutableState replyText, androidx.compose.ui.focus.FocusRequester requester, androidx.compose.ui.platform.SoftwareKeyboardController controller, androidx.compose.runtime.MutableState stateHolder) {
        this.kind = 1;
        this.callback = remoteComment;
        this.replyText = replyText;
        this.scope = requester;
        this.context = controller;
        this.text = stateHolder;
    }
}
