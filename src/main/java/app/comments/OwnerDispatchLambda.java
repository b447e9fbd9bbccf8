/*
 * Binds either a RewardManager or a Game, together with a callback and a changed value, and shows
 * one of three dialogs when invoked with a composer. The id picks the dialog and decides how the
 * Object field is cast. An argument of the wrong type for its id fails with a ClassCastException
 * only when invoke runs.
 */
package app.comments;

import app.events.RewardManager;
import app.nav.PlusUiKt;
import app.tournament.Game;

public final class OwnerDispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int $id;
    public final Object $enabled;
    public final kotlin.jvm.functions.Function0 $onhandle;
    public final int $flags;

    public OwnerDispatchLambda(Object enabled, kotlin.jvm.functions.Function0 noArgAction, int flags, int id) {
        this.$id = id;
        this.$enabled = enabled;
        this.$onhandle = noArgAction;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Ids 0 and 1 expect a RewardManager, for the block-user and rewarded dialogs. Any other
        // id expects a Game for the report reasons.
        switch (this.$id) {
            case 0: {
                RewardManager rewardManager = (RewardManager) this.$enabled;
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // In every branch, $flags with bit 0 set goes through X.b_2.B to become the
                // changed argument, and $onhandle is passed as the dialog's callback.
                int iB = X.b_2.B(this.$flags | 1);
                CommentsScreenKt.BlockUserDialog(rewardManager, this.$onhandle, composer, iB);
                break;
            }
            case 1: {
                RewardManager rewardManager2 = (RewardManager) this.$enabled;
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iB2 = X.b_2.B(this.$flags | 1);
                PlusUiKt.rewardedDialog(rewardManager2, this.$onhandle, composer2, iB2);
                break;
            }
            default: {
                Game game2 = (Game) this.$enabled;
                runtime.Composer composer3 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iB3 = X.b_2.B(this.$flags | 1);
                ReportDialogs.showReportReasons(game2, this.$onhandle, composer3, iB3);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
