/*
 * Turns a (Boolean, Number) callback into a ListUpdater for a Message with kind 0 or a FeedItem
 * with any other kind. It applies that updater to a shared MutableState through Content.feedFooter
 * or Content.updateFeedList respectively. StartupTask builds one of each kind and passes it to
 * Content.feedScreen.
 */
package app.tips;

import app.tournament.FeedItem;
import app.tournament.Message;
import kotlin.Unit;

public final class ConfigApplier implements y5.e_2 {
    // Selects which of the merged callbacks this instance runs.
    public final int kind;
    public final Object $message$delegate;
    public final androidx.compose.runtime.MutableState $pinned$delegate;

    public ConfigApplier(Object item, androidx.compose.runtime.MutableState mutableState, int kind) {
        this.kind = kind;
        this.$message$delegate = item;
        this.$pinned$delegate = mutableState;
    }

    @Override // y5.e_2
    public final Object invoke(Object flag, Object count) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) flag).booleanValue();
                int intValue = ((Number) count).intValue();
                ListUpdater function1 = new ListUpdater((Message) this.$message$delegate, intValue, booleanValue, 0);
                androidx.compose.runtime.MutableState mutableState = this.$pinned$delegate;
                Content.feedFooter(mutableState, function1);
                return Unit.INSTANCE;
            default:
                boolean feedBooleanValue = ((Boolean) flag).booleanValue();
                int feedIntValue = ((Number) count).intValue();
                ListUpdater feedUpdater = new ListUpdater((FeedItem) this.$message$delegate, feedIntValue, feedBooleanValue, 1);
                androidx.compose.runtime.MutableState feedState = this.$pinned$delegate;
                Content.updateFeedList(feedState, feedUpdater);
                return Unit.INSTANCE;
        }
    }
}
