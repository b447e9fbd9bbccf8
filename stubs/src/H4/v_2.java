package H4;

/** Stand-in for an obfuscated icon holder: m() = the filled Block icon. */
public final class v_2 {
    private v_2() {}

    public static androidx.compose.ui.graphics.vector.ImageVector m() {
        return androidx.compose.material.icons.filled.BlockKt.getBlock(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
