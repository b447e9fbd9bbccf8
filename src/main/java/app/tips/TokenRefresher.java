/*
 * Three click actions sharing RewardManager, Context and MutableState slots, with Object slots
 * whose meaning changes by kind. Kind 0 calls RewardManager.sendChallengeThen, skipping it while
 * the state holds a non-null string, or with no timestamp passes the game id to a callback. Kind 1
 * clears the state and passes a scope and an ActionCoroutine for a Message to I5.z_2.u. Kind 2
 * hands its arguments to CommentsScreenKt.toggleCommentLike.
 */
package app.tips;

import app.actions.ActionCoroutine;
import app.arena2.SetStateAction;
import app.comments.CommentsScreenKt;
import app.events.RewardManager;
import app.tournament.GameRef;
import app.tournament.Message;
import app.tournament.RemoteComment;
import app.tournament.Rival;

import android.content.Context;
import kotlin.Unit;

public final class TokenRefresher implements y5.a_2 {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    public final RewardManager $changed;
    /**
     * Holds the Rival for kind 0, the second MutableState for kind 1 and the coroutine scope for
     * kind 2.
     */
    public final Object $localContext;
    public final androidx.compose.runtime.MutableState $pinned$delegate$1;
    public final Context context;
    /**
     * For kinds 0, 1 and 2, p1 holds the timestamp, the scope or the RemoteComment, and p2 holds a
     * callback, the Message or a callback.
     */
    public final Object p1;
    public final Object p2;

    public TokenRefresher(kotlinx.coroutines.CoroutineScope coroutineScope, RewardManager manager, RemoteComment remoteComment, androidx.compose.runtime.MutableState state, Context context, y5.c_2 callback) {
        this.kind = 2;
        this.$localContext = coroutineScope;
        this.$changed = manager;
        this.p1 = remoteComment;
        this.$pinned$delegate$1 = state;
        this.context = context;
        this.p2 = callback;
    }

    public TokenRefresher(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState state, RewardManager manager, Message message, androidx.compose.runtime.MutableState otherState, Context context) {
        this.kind = 1;
        this.p1 = coroutineScope;
        this.$pinned$delegate$1 = state;
        this.$changed = manager;
        this.p2 = message;
        this.$localContext = otherState;
        this.context = context;
    }

    public TokenRefresher(Long timestamp, y5.c_2 callback, Rival rival, RewardManager manager, Context context, androidx.compose.runtime.MutableState state) {
        this.kind = 0;
        this.p1 = timestamp;
        this.p2 = callback;
        this.$localContext = rival;
        this.$changed = manager;
        this.context = context;
        this.$pinned$delegate$1 = state;
    }

    @Override // y5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Long timestamp = (Long) this.p1;
                y5.c_2 callback = (y5.c_2) this.p2;
                Rival rival = (Rival) this.$localContext;
                GameRef gameRef = rival.getGame();
                // A null timestamp skips the challenge and only reports the game id to the
                // callback.
                if (timestamp != null) {
                    androidx.compose.runtime.MutableState state = this.$pinned$delegate$1;
                    String current = (String) state.getValue();
                    // Nothing is sent while the state holds a value, so repeated taps send no
                    // second challenge until the state is null again.
                    if (current == null) {
                        String key = rival.getKey();
                        String gameId = gameRef.getId();
                        // The guard is set before RewardManager.sendChallengeThen runs. For example, key
                        // "r1" and game id "g9" store "r1g9".
                        state.setValue(key.concat(gameId));
                        // SetStateAction wraps the same state that holds the guard and goes in as
                        // the follow-up; the null and 16 are passed as given.
                        RewardManager.sendChallengeThen(this.$changed, this.context, gameId, gameRef.getTitle(), timestamp.longValue(), null, new SetStateAction(state, 7), 16);
                    }
                } else {
                    callback.invoke(gameRef.getId());
                }
                return Unit.INSTANCE;
            case 1:
                // The first state is cleared before the job is handed off; the second state, kept
                // in $localContext, goes into ActionCoroutine instead.
                this.$pinned$delegate$1.setValue(null);
                I5.z_2.u((kotlinx.coroutines.CoroutineScope) this.p1, null, new ActionCoroutine(this.$changed, (Message) this.p2, (androidx.compose.runtime.MutableState) this.$localContext, this.context, 7), 3);
                return Unit.INSTANCE;
            default:
                CommentsScreenKt.toggleCommentLike((kotlinx.coroutines.CoroutineScope) this.$localContext, this.$changed, (RemoteComment) this.p1, this.$pinned$delegate$1, this.context, (y5.c_2) this.p2);
                return Unit.INSTANCE;
        }
    }
}
