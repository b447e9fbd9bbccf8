// Stand-in for the media extractor's seek-position holder (under the short name E.a_2), named by the
// library fragment in com.google.android.gms.internal.ads.I1, which no job reaches.
package E;

public final class a_2 {
    public long a;
}
