// Stand-in for the Google Mobile Ads SDK's rewarded ad (RewardedAd, obfuscated Df), which can't be
// had here: every load succeeds, and a shown ad is watched to the end, so the reward is granted and
// then the ad is dismissed. Callbacks run on the main thread.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class Df {
    /** The ad's full-screen content holder: l is its FullScreenContentCallback. */
    public static final class Content {
        public t3.t_2 l;
    }

    public final Content c = new Content();

    /** RewardedAd.load: the ad arrives through the load callback. */
    public static void a(Context context, String adUnitId, t3.f_2 request, F3.b_2 callback) {
        // The ad unit ID and request are ignored here, whereas the SDK's load fetches an ad for
        // that unit and request.
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new Df()));
    }

    /** RewardedAd.show: watched to the end, the reward is earned, then the ad is dismissed. */
    public void b(Activity activity, adevents.OnUserEarnedRewardListener rewardListener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            rewardListener.onUserEarnedReward(new Kc());
            if (c.l != null) c.l.c();
        });
    }
}
