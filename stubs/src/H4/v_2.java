package H4;

/** Stand-in for an obfuscated icon holder: m() = the filled Block icon. */
public final class v_2 {
    private v_2() {}

    public static androidx.compose.ui.graphics.vector.ImageVector m() {
        return androidx.compose.material.icons.filled.BlockKt.getBlock(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** TextRange(start, end), packed (start in the high 32 bits). */
    public static long b(int start, int end) { return ((long) start << 32) | (end & 0xFFFFFFFFL); }
}
