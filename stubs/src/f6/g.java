package f6;

/** Stand-in for a short-named indexed value that FieldComparator (kind 6) orders by its index a. */
public final class g {
    public final int a;

    public g(int a) {
        this.a = a;
    }
}
