package Z5;

/** Stand-in for obfuscated Kotlin helpers. */
public final class l_2 {
    private l_2() {}

    /** kotlin.comparisons.compareValues: nulls first, else a.compareTo(b). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int j(Comparable a, Comparable b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}
