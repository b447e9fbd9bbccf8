/*
 * Holds two Objects, a callback and a changed value for one of three composable calls, and makes
 * the call when invoked with a composer. Id 0 draws an icon button from an ImageVector and a
 * String. Id 1 shows RewardPoolsSheet for a RewardManager and a RewardSheetTarget. Any other id
 * shows a TournamentRunCard from a TournamentRun and a Modifier. The first constructor fixes id 2
 * for the card; the second takes any id and leaves it to the caller to match the Object types.
 */
package app.comments;

import app.events.RewardManager;
import app.rewards.RewardPoolsSheetKt;
import app.tournament.RewardSheetTarget;
import app.tournament.TournamentRun;
import app.tournament.ui2.TournamentComposables;

public final class PayloadDispatchLambda implements kotlin.jvm.functions.Function2 {
    public final int $id;
    public final Object $onitemclick;
    public final kotlin.jvm.functions.Function0 $onhandle;
    public final Object $enabled;
    public final int $flags;

    public PayloadDispatchLambda(TournamentRun tournamentRun, kotlin.jvm.functions.Function0 noArgAction, androidx.compose.ui.Modifier uiModifier, int flags) {
        this.$id = 2;
        // The run goes in $onitemclick and the modifier in $enabled, the slots the default branch
        // reads.
        this.$onitemclick = tournamentRun;
        this.$onhandle = noArgAction;
        this.$enabled = uiModifier;
        this.$flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$id) {
            // $onitemclick holds the first value (icon, reward manager or run) and $enabled the
            // second (label, target or modifier).
            case 0: {
                androidx.compose.ui.graphics.vector.ImageVector iconImage = (androidx.compose.ui.graphics.vector.ImageVector) this.$onitemclick;
                String str = (String) this.$enabled;
                runtime.Composer composer = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 of $flags is set before X.b_2.B in every branch, and $onhandle is the
                // callback for each call.
                int iB = X.b_2.B(this.$flags | 1);
                GameComposables.drawIconButton(iconImage, str, this.$onhandle, composer, iB);
                break;
            }
            case 1: {
                RewardManager rewardManager = (RewardManager) this.$onitemclick;
                RewardSheetTarget rewardSheetTarget = (RewardSheetTarget) this.$enabled;
                runtime.Composer composer2 = (runtime.Composer) obj;
                ((Integer) obj2).intValue();
                int iB2 = X.b_2.B(this.$flags | 1);
                RewardPoolsSheetKt.RewardPoolsSheet(rewardManager, rewardSheetTarget, this.$onhandle, composer2, iB2);
                break;
            }
            default: {
                TournamentRun tournamentRun = (TournamentRun) this.$onitemclick;
                androidx.compose.ui.Modifier uiModifier = (androidx.compose.ui.Modifier) this.$enabled;
                runtime.Composer composer3 = (runtime.Composer) obj;
                ((Integer) obj2).getClass();
                int iB3 = X.b_2.B(this.$flags | 1);
                // The callback comes before the modifier here, while the first constructor takes
                // the modifier last.
                TournamentComposables.TournamentRunCard(tournamentRun, this.$onhandle, uiModifier, composer3, iB3);
                break;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    /**
     * General constructor: the first Object goes to $onitemclick and the second to $enabled. A
     * mismatch with the id surfaces as a ClassCastException at invoke time.
     */
    public PayloadDispatchLambda(Object onitemclick, Object enabled, kotlin.jvm.functions.Function0 noArgAction, int flags, int id) {
        this.$id = id;
        this.$onitemclick = onitemclick;
        this.$enabled = enabled;
        this.$onhandle = noArgAction;
        this.$flags = flags;
    }
}
