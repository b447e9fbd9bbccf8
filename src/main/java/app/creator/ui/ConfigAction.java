/*
 * Composable lambda object that forwards its captured values to one of two screen functions,
 * chosen by the constructor that built it. The same fields carry different meanings per kind, so
 * number is a plain argument in one branch and a flags value in the other.
 */
package app.creator.ui;

import app.events.RewardManager;
import app.tournament.Game;
import app.tournament.ui2.TournamentComposables;
import kotlin.Unit;

/**
 * Each constructor fixes kind. The Game one sets 0 and renders CreatorCard. The RewardManager one
 * sets 1 and shows the play dialog. model and extra are cast to match kind.
 */
public final class ConfigAction implements y5.e_2 {
    public final int kind;
    public final String label;
    public final int number;
    public final Object model;
    public final Object extra;
    public final y5.a_2 onClick;

    public ConfigAction(String label, int number, Game game, androidx.compose.ui.Modifier modifier, y5.a_2 onClick, int i2) {
        this.kind = 0;
        this.label = label;
        this.number = number;
        this.model = game;
        this.extra = modifier;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    X.o_2 composer = (X.o_2) obj;
                    ((Integer) obj2).intValue();
                    // For kind 0, number goes to CreatorCard as an ordinary argument, and the
                    // flags come from the constant 1.
                    GameScreensKt.CreatorCard(this.label, this.number, (Game) this.model, (androidx.compose.ui.Modifier) this.extra, this.onClick, composer, X.b_2.B(1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    RewardManager rewardManager = (RewardManager) this.model;
                    X.o_2 composer = (X.o_2) obj;
                    ((Integer) obj2).intValue();
                    // For kind 1, number acts as incoming flags: it is ORed with 1 before X.b_2.B,
                    // so a number of 4 becomes 5.
                    TournamentComposables.showPlayDialog(rewardManager, this.label, this.onClick, (y5.c_2) this.extra, composer, X.b_2.B(this.number | 1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Here extra holds the y5.c_2 value action, which is passed through as the fourth argument of
     * showPlayDialog.
     */
    public ConfigAction(RewardManager rewardManager, String label, y5.a_2 onClick, y5.c_2 valueAction, int number) {
        this.kind = 1;
        this.model = rewardManager;
        this.label = label;
        this.onClick = onClick;
        this.extra = valueAction;
        this.number = number;
    }
}
