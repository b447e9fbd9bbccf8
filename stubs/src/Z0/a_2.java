package Z0;

/** Stand-in for Compose's short-named precondition helper (InlineClassHelper). */
public final class a_2 {
    private a_2() {}

    /** throwIllegalArgumentException: a failed requirePrecondition. */
    public static void b(String message) { throw new IllegalArgumentException(message); }
}
