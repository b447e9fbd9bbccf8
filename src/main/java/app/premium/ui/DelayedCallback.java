/*
 * Holds the arguments for one of two renderings and, when invoked with a composer and a changed
 * value, forwards them to PremiumScreen.ChapterItem or PremiumUiKtKt.PremiumCard. The constructor
 * used fixes mode, so each instance always makes the same one of the two calls. Both modes share
 * the target, flag, value and now fields, and invoke casts target and value back to the types that
 * constructor stored.
 */
package app.premium.ui;

import app.tournament.PremiumChapter;
import app.tournament.PremiumGame;

import X.o_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import y5.Function2;

public final class DelayedCallback implements Function2 {
    /**
     * Set only by the constructors: 0 for the chapter form and 1 for the game form, which reaches
     * the default branch of invoke.
     */
    public final int mode;
    public final Object target;
    public final boolean flag;
    /**
     * Holds the chapter's Long in mode 0 and the Function0 action in mode 1.
     */
    public final Object value;
    public final long now;

    public DelayedCallback(PremiumChapter chapter, boolean flag, Long value, long now, int i) {
        this.mode = 0;
        this.target = chapter;
        this.flag = flag;
        this.value = value;
        this.now = now;
    }

    public DelayedCallback(PremiumGame game, long now, boolean flag, Function0 action, int i) {
        this.mode = 1;
        this.target = game;
        this.now = now;
        this.flag = flag;
        this.value = action;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (mode) {
            case 0:
                {
                    PremiumChapter chapter = (PremiumChapter) this.target;
                    Long chapterValue = (Long) this.value;
                    o_2 composer = (o_2) composerArg;
                    ((Integer) changedArg).getClass();
                    int changed = X.b_2.B(1);
                    PremiumScreen.ChapterItem(chapter, flag, chapterValue, now, composer, changed);
                    break;
                }
            default: {
                PremiumGame game = (PremiumGame) this.target;
                Function0 action = (Function0) this.value;
                o_2 composer = (o_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = X.b_2.B(1);
                PremiumUiKtKt.PremiumCard(game, now, flag, action, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
