package app.analytics;

/** Stand-in for an obfuscated helper holder: C = kotlin.collections last, H = listOf(element); A = the filled Check icon. */
public final class D_2 {
    private D_2() {}

    public static Object C(java.util.List<?> list) { return kotlin.collections.CollectionsKt.last(list); }

    public static androidx.compose.ui.graphics.vector.ImageVector A() {
        return androidx.compose.material.icons.filled.CheckKt.getCheck(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** The filled Favorite icon (the likes of a creator grid tile). */
    public static androidx.compose.ui.graphics.vector.ImageVector B() {
        return androidx.compose.material.icons.filled.FavoriteKt.getFavorite(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    public static java.util.List<Object> H(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }

    /** BackHandler(enabled, onBack) with the caller's composer. */
    public static void b(boolean enabled, kotlin.jvm.functions.Function0 onBack, androidx.compose.runtime.Composer composer, int changed) {
        androidx.activity.compose.ComponentActivityComposeKt.BackHandler(enabled, onBack, X.o_2.unwrap(composer), changed, 0);
    }

    /** listOf(elements) */
    public static java.util.List<Object> I(Object... elements) { return kotlin.collections.ArraysKt.asList(elements); }

    /** modifier.alpha(alpha) */
    public static androidx.compose.ui.Modifier h(androidx.compose.ui.Modifier modifier, float alpha) {
        return androidx.compose.ui.draw.AlphaKt.alpha(modifier, alpha);
    }
}
