/*
 * Captures a PremiumGame, a long and a Modifier and, when invoked with a composer, draws
 * PremiumUiKtKt.CoverImage from them with flags from X.b_2.B(433), returning Unit.
 */
package app.premium.ui;

import app.tournament.PremiumGame;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import X.o_2;

import y5.Function2;

public final class UnitCallback implements Function2 {
    public final PremiumGame game;
    public final long fontSize;
    public final Modifier modifier;

    public UnitCallback(PremiumGame game, long fontSize, Modifier modifier, int i) {
        this.game = game;
        this.fontSize = fontSize;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        o_2 composer = (o_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = X.b_2.B(433);
        PremiumUiKtKt.CoverImage(game, fontSize, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
