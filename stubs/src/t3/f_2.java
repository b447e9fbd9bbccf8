// Stand-in for the Google Mobile Ads SDK's AdRequest (under the short name t3.f_2), built from its builder.
package t3;

public final class f_2 {
    public final e_2 builder;

    public f_2(e_2 builder) {
        this.builder = builder;
    }
}
