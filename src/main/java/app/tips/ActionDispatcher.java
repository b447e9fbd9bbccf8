/*
 * Packs the arguments of one of nine calls into four untyped slots plus a kind, so one
 * two-argument function object can stand in for each of them. Each constructor fills the slots in
 * its own order, and invoke casts them back by kind while passing the composer argument through.
 * Kinds 0 to 7 forward to a Content, GameComposables, PlusUiKt or TopBar function. Any other kind
 * builds a close button whose click handler is a CloseAction. The slot a value lands in must match
 * the cast its kind expects, so a new kind needs a constructor order and a switch case kept in
 * step.
 */
package app.tips;

import T.y0_2;

import app.comments.GameComposables;
import app.events.RewardManager;
import app.nav.CloseAction;
import app.nav.PlusUiKt;
import app.topbar.TopBar;
import app.tournament.ActivityItem;
import app.tournament.FeedItem;
import app.tournament.Message;
import ads.RewardedPrompt;
import X.k_2;

import android.content.Context;

import java.util.List;
import kotlin.Unit;

public final class ActionDispatcher implements y5.e_2 {
    // Selects which of the merged composable lambdas this instance runs.
    public final int kind;
    /**
     * Holds the first argument from the two general constructors, the second action for kind 4,
     * the icon for kind 7 and the coroutine scope for kind 8.
     */
    public final Object $onClose;
    /**
     * Holds the second argument of the first constructor but the action of the second; kind 1
     * reads it as a List, while kinds 0, 2, 3 and 6 read it as an action.
     */
    public final Object $onClose$delegate;
    /**
     * Holds the third argument of the first constructor, the String of the second, the third
     * action for kind 4, the title for kind 7 and the RewardManager for kind 8.
     */
    public final Object $onClose$delegate$1;
    /**
     * The last slot: a callback for the general constructors, the Modifier for kinds 4 and 7, and
     * the MutableState for kind 8.
     */
    public final Object $onClose$delegate$2;

    /**
     * Suits kinds that need a non-action value in the second slot, such as kind 1, which reads a
     * List there and a String in the third slot.
     */
    public ActionDispatcher(Object first, Object second, Object third, kotlin.Function callback, int flags, int kind) {
        this.kind = kind;
        this.$onClose = first;
        this.$onClose$delegate = second;
        this.$onClose$delegate$1 = third;
        this.$onClose$delegate$2 = callback;
    }

    /**
     * The String goes into $onClose$delegate$1 and the action into $onClose$delegate, which is the
     * reverse of the first constructor's order and matches the reads for kinds 0, 2, 3 and 6.
     */
    public ActionDispatcher(Object first, String str, y5.a_2 action, kotlin.Function callback, int flags, int kind) {
        this.kind = kind;
        this.$onClose = first;
        this.$onClose$delegate$1 = str;
        this.$onClose$delegate = action;
        this.$onClose$delegate$2 = callback;
    }

    /**
     * Fixes kind 4; the first action goes into $onClose$delegate and the second into $onClose, the
     * same positions from which invoke passes them on to GameComposables.withFontScale.
     */
    public ActionDispatcher(y5.a_2 firstAction, y5.a_2 secondAction, y5.a_2 thirdAction, androidx.compose.ui.Modifier modifier, int flags) {
        this.kind = 4;
        this.$onClose$delegate = firstAction;
        this.$onClose = secondAction;
        this.$onClose$delegate$1 = thirdAction;
        this.$onClose$delegate$2 = modifier;
    }

    public ActionDispatcher(String title, androidx.compose.ui.graphics.vector.ImageVector icon, androidx.compose.ui.Modifier modifier, y5.a_2 action, int flags) {
        this.kind = 7;
        this.$onClose$delegate$1 = title;
        this.$onClose = icon;
        this.$onClose$delegate$2 = modifier;
        this.$onClose$delegate = action;
    }

    /**
     * Kind 8 has no case label, so invoke reaches it through default; the MutableState sits in the
     * last slot so it can be handed to CloseAction.
     */
    public ActionDispatcher(kotlinx.coroutines.CoroutineScope coroutineScope, androidx.compose.runtime.MutableState state, RewardManager manager, Context context) {
        this.kind = 8;
        this.$onClose = coroutineScope;
        this.$onClose$delegate$1 = manager;
        this.$onClose$delegate = context;
        this.$onClose$delegate$2 = state;
    }

    @Override // y5.e_2
    public final Object invoke(Object composer, Object flags) {
        switch (this.kind) {
            case 0:
                ((Integer) flags).getClass();
                Content.agentTipsRows((ActivityItem) this.$onClose, (String) this.$onClose$delegate$1, (y5.a_2) this.$onClose$delegate, (y5.c_2) this.$onClose$delegate$2, (X.o_2) composer, X.b_2.B(385));
                return Unit.INSTANCE;
            case 1:
                ((Integer) flags).getClass();
                Content.todayFeedItem((RewardManager) this.$onClose, (List) this.$onClose$delegate, (String) this.$onClose$delegate$1, (y5.c_2) this.$onClose$delegate$2, (X.o_2) composer, X.b_2.B(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) flags).getClass();
                Content.mirrorFooter((FeedItem) this.$onClose, (String) this.$onClose$delegate$1, (y5.a_2) this.$onClose$delegate, (y5.a_2) this.$onClose$delegate$2, (X.o_2) composer, X.b_2.B(1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) flags).getClass();
                Content.messageFooter((Message) this.$onClose, (String) this.$onClose$delegate$1, (y5.a_2) this.$onClose$delegate, (y5.a_2) this.$onClose$delegate$2, (X.o_2) composer, X.b_2.B(1));
                return Unit.INSTANCE;
            case 4:
                ((Integer) flags).getClass();
                GameComposables.withFontScale((y5.a_2) this.$onClose$delegate, (y5.a_2) this.$onClose, (y5.a_2) this.$onClose$delegate$1, (androidx.compose.ui.Modifier) this.$onClose$delegate$2, (X.o_2) composer, X.b_2.B(1));
                return Unit.INSTANCE;
            case 5:
                ((Integer) flags).getClass();
                PlusUiKt.PlusUiKt((RewardedPrompt) this.$onClose, (y5.a_2) this.$onClose$delegate, (y5.a_2) this.$onClose$delegate$1, (y5.a_2) this.$onClose$delegate$2, (X.o_2) composer, X.b_2.B(1));
                return Unit.INSTANCE;
            case 6:
                ((Integer) flags).getClass();
                TopBar.titledScreen((RewardManager) this.$onClose, (String) this.$onClose$delegate$1, (y5.a_2) this.$onClose$delegate, (y5.e_2) this.$onClose$delegate$2, (X.o_2) composer, X.b_2.B(3073));
                return Unit.INSTANCE;
            case 7:
                ((Integer) flags).getClass();
                TopBar.AppTitle((String) this.$onClose$delegate$1, (androidx.compose.ui.graphics.vector.ImageVector) this.$onClose, (androidx.compose.ui.Modifier) this.$onClose$delegate$2, (y5.a_2) this.$onClose$delegate, (X.o_2) composer, X.b_2.B(7));
                return Unit.INSTANCE;
            // Kind 8 lands here, and so does any kind outside 0 to 7 passed to the general
            // constructors, which would then hit these casts.
            default:
                kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.$onClose;
                RewardManager manager = (RewardManager) this.$onClose$delegate$1;
                Context context = (Context) this.$onClose$delegate;
                androidx.compose.runtime.MutableState state = (androidx.compose.runtime.MutableState) this.$onClose$delegate$2;
                X.o_2 composerImpl = (X.o_2) composer;
                // Unboxing throws NullPointerException on a null flags value.
                int changed = (Integer) flags;
                // Both arguments come from the low two bits: flags 2 gives 0 and false, flags 3
                // gives 1 and true, flags 0 gives 0 and true.
                if (composerImpl.O(changed & 1, (changed & 3) != 2)) {
                    // Reuse the remembered click handler unless one of its inputs changed.
                    boolean invalid = composerImpl.i(coroutineScope) | composerImpl.i(manager) | composerImpl.i(context);
                    Object onClick = composerImpl.L();
                    if (invalid || onClick == k_2.a) {
                        // The state is passed to CloseAction but is not among the values checked
                        // above, so a different state object alone does not rebuild the handler.
                        onClick = new CloseAction(coroutineScope, state, manager, context);
                        composerImpl.h0(onClick);
                    }
                    // The handler and TopBar.closeIcon go to y0_2.f with the composer; the other
                    // arguments are passed as given.
                    y0_2.f((y5.a_2) onClick, null, false, null, null, null, TopBar.closeIcon, composerImpl, 805306368, 510);
                } else {
                    // When the check fails, no handler is built or remembered and only
                    // composerImpl.R runs.
                    composerImpl.R();
                }
                return Unit.INSTANCE;
        }
    }
}
