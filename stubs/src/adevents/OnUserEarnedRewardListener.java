// Stand-in for the Google Mobile Ads SDK's OnUserEarnedRewardListener:
// a shown rewarded ad calls it when the reward is earned.
package adevents;

import com.google.android.gms.internal.ads.Kc;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(Kc reward);
}
