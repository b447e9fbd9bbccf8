// Stand-in for the Google Mobile Ads SDK's internal MobileAds singleton (under the short name z3.G0_2):
// h is its lock, j the request configuration.
package z3;

public final class G0_2 {
    private static final G0_2 INSTANCE = new G0_2();
    public final Object h = new Object();
    public t3.o_2 j;

    public static G0_2 c() {
        return INSTANCE;
    }
}
