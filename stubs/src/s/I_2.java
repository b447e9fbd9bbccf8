package s;

/** Stand-in for a shared hash step of generated hashCode methods. */
public final class I_2 {
    private I_2() {}

    /** One data-class hashCode step: (acc + value) * factor. */
    public static int d(int value, int acc, int factor) { return (acc + value) * factor; }
}
