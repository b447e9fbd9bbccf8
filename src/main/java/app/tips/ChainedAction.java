/*
 * Two click actions, each doing a synchronous step before passing its scope and a new ArenaActions
 * to I5.z_2.u. Kind 0 clears a MutableState, then hands over an activity item and a Pair. Kind 1
 * runs a supplied action first, then hands over a user name, callback and Author. The scope,
 * RewardManager, Context and string slots keep one meaning, while the Object slots are reread per
 * kind.
 */
package app.tips;

import app.arena.ArenaActions;
import app.events.RewardManager;
import app.tournament.ActivityItem;
import app.tournament.Author;

import android.content.Context;
import kotlin.Unit;

public final class ChainedAction implements y5.a_2 {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    public final kotlinx.coroutines.CoroutineScope $message;
    /**
     * Holds the MutableState for kind 0 and the action to run first for kind 1.
     */
    public final Object $pinned;
    public final Object $pinned$delegate;
    public final RewardManager $serverClock;
    /**
     * Holds the ActivityItem for kind 0 and the callback for kind 1; $pinned$delegate likewise
     * holds the Pair or the Author.
     */
    public final Object $userId;
    public final String $userName;
    public final Context context;

    public ChainedAction(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState state, RewardManager manager, ActivityItem activityItem, kotlin.Pair pair, Context context, String str) {
        this.kind = 0;
        this.$message = coroutineScope;
        this.$pinned = state;
        this.$serverClock = manager;
        this.$userId = activityItem;
        this.$pinned$delegate = pair;
        this.context = context;
        this.$userName = str;
    }

    public ChainedAction(y5.a_2 action, kotlinx.coroutines.CoroutineScope coroutineScope, RewardManager manager, String str, Context context, y5.c_2 callback, Author author) {
        this.kind = 1;
        this.$pinned = action;
        this.$message = coroutineScope;
        this.$serverClock = manager;
        this.$userName = str;
        this.context = context;
        this.$userId = callback;
        this.$pinned$delegate = author;
    }

    @Override // y5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.$pinned;
                // Cleared synchronously, so the state is already null before ArenaActions is
                // built.
                state.setValue(null);
                I5.z_2.u(this.$message, null, new ArenaActions(this.$serverClock, (ActivityItem) this.$userId, (kotlin.Pair) this.$pinned$delegate, this.context, this.$userName, null, 9), 3);
                return Unit.INSTANCE;
            // Covers kind 1, and any other kind; the supplied action runs before ArenaActions is
            // built, so its effects come first.
            default:
                ((y5.a_2) this.$pinned).invoke();
                I5.z_2.u(this.$message, null, new ArenaActions(this.$serverClock, this.$userName, this.context, (y5.c_2) this.$userId, (Author) this.$pinned$delegate, null, 10), 3);
                return Unit.INSTANCE;
        }
    }
}
