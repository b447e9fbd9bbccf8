// Stand-in for the restart lambda of TextFieldKt.access$StyledDecorationBox (app/ui/material/TextFieldKt.java).
package app.ui.material;

public final class StyledBoxRestart implements y5.Function2 {
    private final long color;
    private final androidx.compose.ui.text.TextStyle style;
    private final y5.e_2 content;
    private final int changed;

    public StyledBoxRestart(long color, androidx.compose.ui.text.TextStyle style, y5.e_2 content, int changed, int kind) {
        this.color = color;
        this.style = style;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        TextFieldKt.access$StyledDecorationBox(color, style, content, (X.o_2) composer, X.b_2.B(changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
