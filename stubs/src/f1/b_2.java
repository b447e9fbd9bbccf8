// Stand-in for compose-ui's Constraints factory (under the short name f1.b_2): a(minWidth, maxWidth, minHeight, maxHeight)
// = Constraints(...) as its packed Long.
package f1;

public final class b_2 {
    private b_2() {}

    public static long a(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return androidx.compose.ui.unit.ConstraintsKt.Constraints(minWidth, maxWidth, minHeight, maxHeight);
    }
}
