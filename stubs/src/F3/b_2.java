// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (under the short name F3.b_2):
// a(error) is onAdFailedToLoad, b(ad) is onAdLoaded.
package F3;

public abstract class b_2 {
    public void a(t3.k_2 error) {}

    public void b(Object ad) {}
}
