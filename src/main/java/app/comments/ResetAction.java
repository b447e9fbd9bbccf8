/*
 * Replaces a selection when invoked: the first holder is set to null and the second is set to the
 * stored comment. All three id branches do the same two writes in the same order, so the id
 * changes nothing.
 */
package app.comments;

import app.tournament.RemoteComment;

public final class ResetAction implements kotlin.jvm.functions.Function0 {
    public final int $id;
    public final RemoteComment $comment;
    public final androidx.compose.runtime.MutableState $onSelectPost$delegate;
    public final androidx.compose.runtime.MutableState $selectedView$delegate;

    public ResetAction(RemoteComment remoteComment, androidx.compose.runtime.MutableState stateHolder, androidx.compose.runtime.MutableState stateHolder2, int id) {
        this.$id = id;
        this.$comment = remoteComment;
        this.$onSelectPost$delegate = stateHolder;
        this.$selectedView$delegate = stateHolder2;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0:
                // Clearing comes first, so if the second write throws, the first holder is still
                // null.
                this.$onSelectPost$delegate.setValue(null);
                this.$selectedView$delegate.setValue(this.$comment);
                break;
            case 1:
                this.$onSelectPost$delegate.setValue(null);
                this.$selectedView$delegate.setValue(this.$comment);
                break;
            default:
                this.$onSelectPost$delegate.setValue(null);
                this.$selectedView$delegate.setValue(this.$comment);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
