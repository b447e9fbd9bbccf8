/*
 * Replays one of three composables whose captured arguments share the same five Object and String
 * slots, with the meaning of each slot fixed by the constructor that set kind. Each branch casts
 * the slots back, takes the composer from the first invoke argument, and computes the changed
 * value in its own way.
 */
package app.tips;

import app.creator.ui.GameScreensKt;
import app.events.RewardManager;
import app.tournament.Author;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import y5.Function2;

/**
 * kind picks the body. 0 renders ConfirmDialog with source and target as Strings and
 * two Function0 actions. 1 renders BlockInfo with a RewardManager, an Author and a Function1. 2
 * renders EmptyState with a androidx.compose.ui.graphics.vector.ImageVector icon and a j5.f_2 pair.
 */
public final class ScreenLambda implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final Object source;
    public final String text;
    public final Object target;
    public final Object firstAction;
    public final Object secondAction;
    /**
     * In kind 0 this is the changed value; in kinds 1 and 2 it is passed as the final defaults
     * argument instead.
     */
    public final int flags;

    /**
     * Sets kind 1, so source must stay a RewardManager and target an Author for invoke's casts to
     * hold.
     */
    public ScreenLambda(RewardManager rewardManager, String text, Author author, Function0 firstAction, Function1 secondAction, int changed, int flags) {
        this.kind = 1;
        this.source = rewardManager;
        this.text = text;
        this.target = author;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                String str = (String) this.source;
                String str2 = (String) this.target;
                Function0 action = (Function0) this.firstAction;
                Function0 action2 = (Function0) this.secondAction;
                X.o_2 composer = (X.o_2) first;
                ((Integer) second).intValue();
                // Only kind 0 derives its value from the stored flags, by setting bit 0: flags 2
                // becomes 3.
                int updatedChanged = X.b_2.B(this.flags | 1);
                ArenaComposables.ConfirmDialog(this.text, str, str2, action, action2, composer, updatedChanged);
                return Unit.INSTANCE;
            case 1:
                RewardManager rewardManager = (RewardManager) this.source;
                Author author = (Author) this.target;
                Function0 action3 = (Function0) this.firstAction;
                Function1 valueAction = (Function1) this.secondAction;
                X.o_2 composer2 = (X.o_2) first;
                ((Integer) second).intValue();
                // Kind 1 passes a fixed 3073 to X.b_2.B and hands flags on as the last argument.
                int updatedChanged2 = X.b_2.B(3073);
                ArenaComposables.BlockInfo(rewardManager, this.text, author, action3, valueAction, composer2, updatedChanged2, this.flags);
                return Unit.INSTANCE;
            default:
                String str3 = (String) this.source;
                String str4 = (String) this.target;
                androidx.compose.ui.graphics.vector.ImageVector icon = (androidx.compose.ui.graphics.vector.ImageVector) this.firstAction;
                j5.f_2 pair = (j5.f_2) this.secondAction;
                X.o_2 composer3 = (X.o_2) first;
                ((Integer) second).intValue();
                // Kind 2 likewise uses a fixed 7 and passes flags as the last argument.
                int updatedChanged3 = X.b_2.B(7);
                // EmptyState receives text ahead of the two strings taken from source and target.
                GameScreensKt.EmptyState(this.text, str3, str4, icon, pair, composer3, updatedChanged3, this.flags);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 2. firstAction and secondAction hold an icon and a j5.f_2 value rather than
     * functions, and only the default branch expects that.
     */
    public ScreenLambda(String text, String str, String str2, androidx.compose.ui.graphics.vector.ImageVector icon, j5.f_2 pair, int changed, int flags) {
        this.kind = 2;
        this.text = text;
        this.source = str;
        this.target = str2;
        this.firstAction = icon;
        this.secondAction = pair;
        this.flags = flags;
    }

    /**
     * Sets kind 0; with no separate changed parameter, its last argument is stored as flags.
     */
    public ScreenLambda(String text, String str, String str2, Function0 firstAction, Function0 secondAction, int flags) {
        this.kind = 0;
        this.text = text;
        this.source = str;
        this.target = str2;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.flags = flags;
    }
}
