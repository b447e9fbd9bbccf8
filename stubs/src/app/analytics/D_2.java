package app.analytics;

/** Stand-in for an obfuscated kotlin.collections helper holder: C = last, H = listOf(element). */
public final class D_2 {
    private D_2() {}

    public static Object C(java.util.List<?> list) { return kotlin.collections.CollectionsKt.last(list); }

    public static java.util.List<Object> H(Object element) { return kotlin.collections.CollectionsKt.listOf(element); }
}
