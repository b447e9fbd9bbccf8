package app.premium.ui;

import app.tournament.PremiumGame;

import j0.p_2;

import j5.Unit;

import X.Composer;

import y5.Function2;

public final class UnitCallback implements Function2 {
    public final PremiumGame unit;
    public final long time;
    public final p_2 label;

    public UnitCallback(PremiumGame unit, long time, p_2 label, int i) {
        this.unit = unit;
        this.time = time;
        this.label = label;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        PremiumGame game = this.unit;
        long timeValue = this.time;
        p_2 labelValue = this.label;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = X.b_2.B(433);
        PremiumUiKt.renderCover(game, timeValue, labelValue, composer, changed);
        return Unit.INSTANCE;
    }
}
