/*
 * Negative start or end values are packed here without complaint, whereas Compose's
 * TextRange(start, end) throws on a negative start or end.
 */
package H4;

/** Stand-in for a text-range helper. */
public final class v_2 {
    private v_2() {}

    /** TextRange(start, end), packed (start in the high 32 bits). */
    public static long b(int start, int end) { return ((long) start << 32) | (end & 0xFFFFFFFFL); }
}
