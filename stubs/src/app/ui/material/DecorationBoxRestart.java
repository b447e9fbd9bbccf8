// Stand-in for the restart lambda of TextFieldKt.access$DecorationBox (app/ui/material/TextFieldKt.java).
package app.ui.material;

public final class DecorationBoxRestart implements y5.Function2 {
    private final long color;
    private final y5.e_2 content;
    private final int changed;

    public DecorationBoxRestart(long color, y5.e_2 content, int changed) {
        this.color = color;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        TextFieldKt.access$DecorationBox(color, content, (X.o_2) composer, X.b_2.B(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
