// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (under the short name t3.t_2):
// c() is onAdDismissedFullScreenContent.
package t3;

public abstract class t_2 {
    /**
     * The SDK's callback also has show, show-failure, impression and click methods; this one has
     * only dismissal.
     */
    public void c() {}
}
