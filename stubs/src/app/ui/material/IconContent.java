// Stand-in for material3's decorated leading (kind 0) and trailing (kind 1) icon lambdas, as
// app/ui/material/TextFieldKt.java builds them: the icon in its colour (TextFieldKt.access$DecorationBox).
package app.ui.material;

public final class IconContent implements y5.Function2 {
    private final int kind;
    private final long color;
    private final y5.e_2 content;

    public IconContent(int kind, long color, y5.e_2 content) {
        this.kind = kind;
        this.color = color;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        X.o_2 c = (X.o_2) composer;
        int flags = (Integer) changed;
        if (c.O(flags & 1, (flags & 3) != 2)) {
            TextFieldKt.access$DecorationBox(color, content, c, 0);
        } else {
            c.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
