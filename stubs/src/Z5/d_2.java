package Z5;

/** Stand-in for a short-named icon holder: C = the filled Reply icon (drawn mirrored as the share arrow). */
public final class d_2 {
    private d_2() {}

    @SuppressWarnings("deprecation")
    public static androidx.compose.ui.graphics.vector.ImageVector C() {
        return androidx.compose.material.icons.filled.ReplyKt.getReply(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** modifier.border(width.dp, color, shape); color is a raw colour value. */
    public static androidx.compose.ui.Modifier h(androidx.compose.ui.Modifier modifier, float width, long color, androidx.compose.ui.graphics.Shape shape) {
        return Z5.BordersKt.border(modifier, width, color, shape);
    }

    /** The selected text of a text field's value (TextFieldValue.getSelectedText). */
    public static androidx.compose.ui.text.AnnotatedString D(N.M_2.Value value) {
        int start = (int) (value.b >> 32), end = (int) value.b;
        return value.a.subSequence(Math.min(start, end), Math.max(start, end));
    }
}
