package Z5;

/** Stand-in for obfuscated Kotlin helpers. */
public final class l_2 {
    private l_2() {}

    /** Reads a network response body into a buffer (coil's fetcher; coil and okio are not served, no job reaches it). */
    public static Object y(Object body) { throw new UnsupportedOperationException("coil's network fetcher"); }

    /** kotlin.comparisons.compareValues: nulls first, else a.compareTo(b). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int j(Comparable a, Comparable b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }

    /** The filled Bookmark icon. */
    public static androidx.compose.ui.graphics.vector.ImageVector r() {
        return androidx.compose.material.icons.filled.BookmarkKt.getBookmark(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }
}
