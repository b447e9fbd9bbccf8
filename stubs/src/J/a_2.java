// Stand-in for material3's decorated supporting text lambda (under the short name J.a_2, kind 2), as
// app/ui/material/TextFieldKt.java builds it: the text in its colour and style (TextFieldKt.access$StyledDecorationBox).
package J;

import app.ui.material.TextFieldKt;

public final class a_2 implements y5.Function2 {
    private final long color;
    private final androidx.compose.ui.text.TextStyle style;
    private final y5.e_2 content;
    private final int kind;

    public a_2(long color, androidx.compose.ui.text.TextStyle style, y5.e_2 content, int kind) {
        this.color = color;
        this.style = style;
        this.content = content;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        X.o_2 c = (X.o_2) composer;
        int flags = (Integer) changed;
        if (c.O(flags & 1, (flags & 3) != 2)) {
            TextFieldKt.access$StyledDecorationBox(color, style, content, c, 0);
        } else {
            c.R();
        }
        return kotlin.Unit.INSTANCE;
    }
}
