// Stand-in for the Mobile Ads SDK initialisation body that RewardAdManager runs once on the IO
// dispatcher (MobileAds.initialize, under the short name I5.a0_2, kind 4): the stand-in SDK needs none.
package I5

import kotlinx.coroutines.CoroutineScope

class a0_2(val owner: Any?, completion: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}
