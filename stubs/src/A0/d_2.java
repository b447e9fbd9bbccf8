package A0;

/** Stand-in for a holder of icon, clip, continuation and file helpers. */
public final class d_2 {
    private d_2() {}

    /** The filled PlayArrow icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector F() {
        return androidx.compose.material.icons.filled.PlayArrowKt.getPlayArrow(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** The clip entry of a text (AnnotatedString.toClipEntry). */
    public static android.content.ClipData U(androidx.compose.ui.text.AnnotatedString text) {
        return android.content.ClipData.newPlainText(null, text.getText());
    }

    /** The intercepted continuation (kotlin.coroutines.intrinsics.intercepted). */
    public static kotlin.coroutines.Continuation K(kotlin.coroutines.Continuation continuation) {
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }

    /** File.writeText(text) in UTF-8 (kotlin.io.FilesKt). */
    public static void Z(java.io.File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, kotlin.text.Charsets.UTF_8);
    }
}
