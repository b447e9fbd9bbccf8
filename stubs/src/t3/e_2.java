// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (under the short name t3.e_2).
package t3;

public final class e_2 extends D3.o_2 {
    public e_2(int kind) {}
}
