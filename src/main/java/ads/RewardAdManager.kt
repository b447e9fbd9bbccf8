/*
 * Drives a rewarded-ad lifecycle from one instance. On its first call, load() stores a
 * configuration under a lock and launches a background task on the IO dispatcher. After that it
 * starts at most one request at a time, tracked by pendingLoad, and the callback fills ad and
 * loadedAt. readyAd() returns the cached ad only while it is fresh, and show() takes the ad out of
 * the cache before presenting it. The started flag is shared with the animator mode, where start()
 * and cancel() use it as a running flag.
 */
package ads

import I5.a0_2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.animation.Interpolator
import com.google.android.gms.internal.ads.Df
import com.dorrolio.app.DorroLioApp
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import x1.O
import z3.G0_2

/**
 * Loads and shows rewarded ads, reusing a loaded ad for at most 55 minutes.
 *
 * The no-arg constructor uses the same fields to run a set of view animators:
 * [scope] holds the animators, [loadedAt] the duration, [context] the interpolator,
 * [ad] the listener and [pendingLoad] the proxy listener.
 */
class RewardAdManager {
    var started = false
    /**
     * In ad mode this is the cached loaded object, cleared when it goes stale or is passed to
     * show().
     */
    var ad: Any? = null
    var loadedAt: Long = 0L
    /**
     * Non-null while a request is in flight; it blocks a second request and is the deferred that
     * waiters await.
     */
    var pendingLoad: Any? = null
    val scope: Any
    var context: Any? = null

    constructor(app: DorroLioApp, scope: CoroutineScope) {
        this.scope = scope
        context = app.applicationContext
    }

    constructor() {
        loadedAt = -1L
        pendingLoad = k.i_2(this)
        scope = ArrayList<O>()
    }

    @Suppress("UNCHECKED_CAST")
    fun cancel() {
        if (!started) return
        for (animation in scope as ArrayList<O>) animation.b()
        started = false
    }

    fun readyAd(): Df? {
        val existing = ad as Df? ?: return null
        // Example: an ad loaded at 1,000,000 ms and checked at 4,300,001 ms has an age of
        // 3,300,001, which exceeds 3,300,000, so the cache is dropped and null returned;
        // elapsedRealtime is unaffected by wall-clock changes.
        if (SystemClock.elapsedRealtime() - loadedAt > 3300000L) {
            ad = null
            return null
        }
        return existing
    }

    @Suppress("UNCHECKED_CAST")
    fun load() {
        // started stays true afterwards, so this setup runs once per instance.
        if (!started) {
            started = true
            val configuration = t3.o_2("PG", ArrayList<String>(), 3)
            val mobileAds = G0_2.c()
            synchronized(mobileAds.h) {
                mobileAds.j = configuration
            }
            (scope as CoroutineScope).launch(
                Dispatchers.IO,
                block = a0_2(this, null, 4) as suspend CoroutineScope.() -> Unit
            )
        }
        // A request starts only when no fresh ad is cached and none is pending; otherwise the call
        // does nothing.
        if (readyAd() == null && pendingLoad == null) {
            val gate = CompletableDeferred<Df?>()
            pendingLoad = gate
            val builder: D3.o_2 = t3.e_2(3)
            val extras = Bundle()
            // npa=1 asks for non-personalized ads.
            extras.putString("npa", "1")
            val requestBuilder = builder.b(extras) as t3.e_2
            Df.a(
                context as Context,
                "ca-app-pub-0000000000000000/0000000000",
                t3.f_2(requestBuilder),
                RewardAdCallback(this, gate)
            )
        }
    }

    fun show(
        activity: Activity,
        preloadRewarded: Df,
        onResult: (Boolean) -> Unit,
    ) {
        // Removes the ad from the cache only if it is the cached one, so readyAd() cannot hand out
        // an ad that was already shown.
        if (ad === preloadRewarded) {
            ad = null
        }
        // Both refs are shared: granted goes to the listener passed to b, and the dismiss callback
        // wraps the UiActionTask that reports granted.element through onResult at most once.
        val granted = Ref.BooleanRef()
        val once = Ref.BooleanRef()

        val handle = UiActionTask(once = once, action = onResult, granted = granted)
        preloadRewarded.c.l = DismissCallback(handle)
        preloadRewarded.b(activity, RewardEarnedListener(1, granted))
    }

    @Suppress("UNCHECKED_CAST")
    fun start() {
        // Returns early if already running, so repeated calls don't restart the animators.
        if (started) return
        for (next in scope as ArrayList<O>) {
            val startElapsed = loadedAt
            // A negative value, such as the constructor's -1, skips the call, so nothing is passed
            // on.
            if (startElapsed >= 0L) {
                next.c(startElapsed)
            }
            val startInterpolator = context as Interpolator?
            if (startInterpolator != null) {
                (next.a.get() as View?)?.animate()?.setInterpolator(startInterpolator)
            }
            // The proxy listener is attached only when a listener has been set in ad.
            if (ad != null) {
                next.d(pendingLoad as k.i_2)
            }
            (next.a.get() as View?)?.animate()?.start()
        }
        started = true
    }
}
