// Stand-in for the Google Mobile Ads SDK's RequestConfiguration (under the short name t3.o_2): content rating,
// test device ids and the child-directed tag.
package t3;

import java.util.List;

public final class o_2 {
    public final String a;
    public final List<String> b;
    public final int c;

    /**
     * The SDK's RequestConfiguration also keeps an under-age-of-consent tag, which this one lacks.
     */
    public o_2(String maxAdContentRating, List<String> testDeviceIds, int tag) {
        a = maxAdContentRating;
        b = testDeviceIds;
        c = tag;
    }
}
