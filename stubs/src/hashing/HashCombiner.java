// Stand-in for the compiler-outlined hash step of data classes: (accumulated + value) * multiplier.
package hashing;

public final class HashCombiner {
    private HashCombiner() {}

    public static int combine(int value, int accumulated, int multiplier) {
        return (accumulated + value) * multiplier;
    }
}
