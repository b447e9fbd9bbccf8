/*
 * Three click actions sharing a RewardManager, scope, Context, item and MutableState. Kinds 0 and
 * 1 copy id, upvoted, upvotes and pinned from a Message or FeedItem. They call Content.feedScreen
 * with a ConfigApplier of the same kind, which updates the same MutableState. Kind 2 comes only
 * from the five-argument constructor. It adds a BlockedUser's id to a set held in the state, then
 * passes an ActionCoroutine to I5.z_2.u.
 */
package app.tips;

import app.actions.ActionCoroutine;
import app.events.RewardManager;
import app.tournament.BlockedUser;
import app.tournament.FeedItem;
import app.tournament.Message;

import android.content.Context;

import java.util.Set;
import kotlin.Unit;

public final class StartupTask implements y5.a_2 {
    // Selects which of the merged actions this instance runs.
    public final int kind;
    public final RewardManager $pinned;
    public final kotlinx.coroutines.CoroutineScope $localContext;
    public final Context context;
    public final Object $message;
    public final androidx.compose.runtime.MutableState $message$delegate;

    public StartupTask(RewardManager manager, kotlinx.coroutines.CoroutineScope coroutineScope, Context context, Object item, androidx.compose.runtime.MutableState state, int kind) {
        this.kind = kind;
        this.$pinned = manager;
        this.$localContext = coroutineScope;
        this.context = context;
        this.$message = item;
        this.$message$delegate = state;
    }

    @Override // y5.a_2
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The item's fields are read when invoke runs, so feedScreen gets the values
                // current at the click, not those present when the action was built.
                Message message = (Message) this.$message;
                String id = message.id;
                boolean upvoted = message.upvoted;
                int upvotes = message.upvotes;
                boolean pinned = message.pinned;
                ConfigApplier configApplier = new ConfigApplier(message, this.$message$delegate, 0);
                Content.feedScreen(this.$pinned, this.$localContext, this.context, id, upvoted, upvotes, pinned, configApplier);
                return Unit.INSTANCE;
            case 1:
                FeedItem feedItem = (FeedItem) this.$message;
                String itemId = feedItem.id;
                boolean itemUpvoted = feedItem.upvoted;
                int itemUpvotes = feedItem.upvotes;
                boolean itemPinned = feedItem.pinned;
                ConfigApplier configApplier2 = new ConfigApplier(feedItem, this.$message$delegate, 1);
                Content.feedScreen(this.$pinned, this.$localContext, this.context, itemId, itemUpvoted, itemUpvotes, itemPinned, configApplier2);
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.MutableState state = this.$message$delegate;
                // SetsKt.plus returns a new set instead of changing the old one, so the state
                // receives a new value; an id already present yields an equal set.
                Set value = (Set) state.getValue();
                BlockedUser blockedUser = (BlockedUser) this.$message;
                state.setValue(kotlin.collections.SetsKt.plus(value, blockedUser.id));
                // The state is updated before ActionCoroutine is built, so the set already
                // contains the id when that same state is handed over.
                I5.z_2.u(this.$localContext, null, new ActionCoroutine(this.$pinned, blockedUser, this.context, this.$message$delegate, 8), 3);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind 2; the general constructor serves kinds 0 and 1, for which invoke reads the item
     * as a Message or a FeedItem.
     */
    public StartupTask(BlockedUser blockedUser, kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState state, RewardManager manager, Context context) {
        this.kind = 2;
        this.$message = blockedUser;
        this.$localContext = coroutineScope;
        this.$message$delegate = state;
        this.$pinned = manager;
        this.context = context;
    }
}
