package E4;

/** Stand-in for an obfuscated icon holder: n = the filled Favorite icon. */
public final class b_2 {
    private b_2() {}

    public static androidx.compose.ui.graphics.vector.ImageVector n() {
        return androidx.compose.material.icons.filled.FavoriteKt.getFavorite(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
