package app.tips;

import app.results.Results;
import app.tournament.Author;
import app.tournament.Game;
import kotlin.Unit;
import y5.Function2;

/**
 * Each constructor fixes kind. 0 renders AuthorMessage with item as an Author and extra
 * as a String. 1 renders showResults with item as a Game and extra as a androidx.compose.ui.Modifier.
 */
public final class ScreenContentLambda2 implements Function2 {
    // selects which of the merged lambda bodies runs
    public final int kind;
    public final Object item;
    public final Object extra;
    public final boolean flag;
    public final float size;
    public final int changed;
    public final int defaults;

    public ScreenContentLambda2(Game game2, androidx.compose.ui.Modifier modifier, boolean flag, float size, int changed, int defaults) {
        this.kind = 1;
        this.item = game2;
        this.extra = modifier;
        this.flag = flag;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Author author = (Author) this.item;
                String str = (String) this.extra;
                X.o_2 composer = (X.o_2) first;
                ((Integer) second).intValue();
                // Only the lowest bit of changed is set before X.b_2.B; for example, 6 becomes 7.
                // second is unboxed but its value is not used.
                int updatedChanged = X.b_2.B(this.changed | 1);
                ArenaComposables.AuthorMessage(author, this.flag, str, this.size, composer, updatedChanged, this.defaults);
                break;
            default:
                Game game2 = (Game) this.item;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.extra;
                X.o_2 composer2 = (X.o_2) first;
                ((Integer) second).intValue();
                int updatedChanged2 = X.b_2.B(this.changed | 1);
                Results.showResults(game2, modifier, this.flag, this.size, composer2, updatedChanged2, this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }

    public ScreenContentLambda2(Author author, boolean flag, String str, float size, int changed, int defaults) {
        this.kind = 0;
        this.item = author;
        this.flag = flag;
        // Here extra holds a String; the Game constructor puts a modifier in it.
        this.extra = str;
        this.size = size;
        this.changed = changed;
        this.defaults = defaults;
    }
}
