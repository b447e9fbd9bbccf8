package f6;

/** Stand-in for an obfuscated indexed value that FieldComparator (kind 6) orders by its index a. */
public final class g {
    public final int a;

    public g(int a) {
        this.a = a;
    }
}
