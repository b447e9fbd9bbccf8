// Stand-in for protobuf-lite's method-to-invoke switch mapping (under the short name W.c_2), named by the
// library fragment in com.google.android.gms.internal.ads.II, which no job reaches:
// b(code) gives the branch for a dynamic-method code.
package W;

public final class c_2 {
    public static int b(int code) {
        return code;
    }
}
