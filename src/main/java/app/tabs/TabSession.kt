/*
 * Holds three untyped slots and a flag, and each constructor gives them a different meaning. One
 * set builds a custom-tabs Intent through buildIntent. Another edits a cache entry through
 * getEntry and commit, both guarded by the cache's s lock. Another wraps an S0_2 output, caching
 * an r3 wrapper per id for type 3 in c and marking those wrappers in V. Others register a
 * spatializer listener or hold the values used by s. Calling a method on an instance built by a
 * non-matching constructor fails on a cast.
 */
package app.tabs

import android.app.ActivityOptions
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray

import com.google.android.gms.internal.ads.B8
import com.google.android.gms.internal.ads.K_2
import com.google.android.gms.internal.ads.L_2
import com.google.android.gms.internal.ads.Pg
import com.google.android.gms.internal.ads.S0_2
import com.google.android.gms.internal.ads.W4_2
import com.google.android.gms.internal.ads.bG
import com.google.android.gms.internal.ads.cn
import com.google.android.gms.internal.ads.d1_2
import com.google.android.gms.internal.ads.hC
import com.google.android.gms.internal.ads.i5_2
import com.google.android.gms.internal.ads.jB
import com.google.android.gms.internal.ads.k_2
import com.google.android.gms.internal.ads.l1_2
import com.google.android.gms.internal.ads.m_2
import com.google.android.gms.internal.ads.nC
import com.google.android.gms.internal.ads.o3_2
import com.google.android.gms.internal.ads.q_2
import com.google.android.gms.internal.ads.r3

import com.google.android.gms.internal.ads.wl

import e6.u_2

import java.util.Arrays
import java.util.concurrent.atomic.AtomicBoolean

/** Shared holder whose three slots and flag are used differently by each constructor. */
class TabSession : m_2, S0_2 {
    /**
     * Holds an Intent, S0_2 output, c_2 entry, spatializer, q_2 or context, depending on the
     * constructor.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Holds the per-index BooleanArray in editor use, the o3_2 parser in output use, the Handler
     * in spatializer use, or the k_2 read by s.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Holds the f_2 cache, the SparseArray of r3 wrappers, ActivityOptions, the spatializer
     * listener, or the IntArray indexed by s.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Marks a closed editor, the instant-apps extra, a requested type other than 3 or 5, or a
     * non-zero immersive audio level, depending on use.
     */
    @JvmField
    var flag: Boolean = false

    constructor(environment: i5_2?) {
        flag = false
        primary = null
        secondary = null
        tertiary = environment
    }

    /**
     * Always forwards first. Only when c has seen a type other than 3 or 5 does it set i on every
     * cached r3.
     */
    override fun V() {
        (primary as S0_2).V()
        if (flag) {
            val tracks = tertiary as SparseArray<r3>
            var i = 0
            while (i < tracks.size()) {
                tracks.valueAt(i).i = true
                i++
            }
        }
    }

    override fun W(value: d1_2?) {
        (primary as S0_2).W(value)
    }

    /**
     * Needs an Intent in primary. tertiary must be ActivityOptions or null. The session extra is
     * added with a null binder when missing, so the result always carries that key.
     */
    fun buildIntent(): cn {
        val intent = primary as Intent
        val hasExtra = intent.hasExtra("android.support.customtabs.extra.SESSION")
        if (!hasExtra) {
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", null)
            intent.putExtras(bundle)
        }
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", flag)
        intent.putExtras(Bundle())
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
        val sdk = Build.VERSION.SDK_INT
        val language = p.g.a()
        // An Accept-Language header is added only when p.g.a() is non-empty and the headers do not
        // already have one. An existing headers bundle is reused rather than replaced.
        if (!TextUtils.isEmpty(language)) {
            val headers: Bundle = if (intent.hasExtra("com.android.browser.headers")) {
                intent.getBundleExtra("com.android.browser.headers")!!
            } else {
                Bundle()
            }
            if (!headers.containsKey("Accept-Language")) {
                headers.putString("Accept-Language", language)
                intent.putExtra("com.android.browser.headers", headers)
            }
        }
        // On API 34 and above, options are created when absent and identity sharing is turned off.
        // Below that, options may stay null, and the bundle passed to cn is then null.
        if (sdk >= 34) {
            if (tertiary == null) {
                tertiary = ActivityOptions.makeBasic()
            }
            (tertiary as ActivityOptions).setShareIdentityEnabled(false)
        }
        val options = tertiary as ActivityOptions?
        val optionsBundle = options?.toBundle()
        return cn(22, intent, optionsBundle)
    }

    /**
     * Runs under cache.s. A second call throws because flag is set at the end. f_2.b runs only
     * while this editor is still the entry's g, yet the editor is closed either way.
     */
    fun commit(success: Boolean) {
        val cache = tertiary as f_2
        synchronized(cache.s) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            if ((primary as c_2).g == this) {
                f_2.b(cache, this, success)
            }
            flag = true
        }
    }

    /**
     * Type 3 outputs are wrapped and cached by id, so repeated calls with one id return the same
     * r3. Other types go straight to the output. c(0, 2) sets flag, while c(0, 5) does not.
     */
    override fun c(id: Int, type: Int): l1_2 {
        val output = primary as S0_2
        if (type != 3 && type != 5) {
            flag = true
        }
        if (type != 3) {
            return output.c(id, type)
        }
        val tracks = tertiary as SparseArray<r3>
        val existing = tracks.get(id)
        if (existing != null) {
            return existing
        }
        // The wrapper pairs the output's type-3 result with the o3_2 parser from secondary.
        val created = r3(output.c(id, 3), secondary as o3_2)
        tracks.put(id, created)
        return created
    }

    /**
     * type indexes both the two-slot BooleanArray and the entry's d, so only 0 and 1 are valid; 2
     * throws ArrayIndexOutOfBoundsException. The slot is marked before the file is returned, and
     * the whole step fails once commit has closed the editor.
     */
    fun getEntry(type: Int): u_2 {
        val cache = tertiary as f_2
        return synchronized(cache.s) {
            if (flag) {
                throw IllegalStateException("editor is closed")
            }
            (secondary as BooleanArray)[type] = true
            val file = (primary as c_2).d[type] as u_2
            Z5.l_2.k(cache.B, file)
            file
        }
    }

    /**
     * Builds one e_2 per track, from index 0 to tracks.a minus one, all sharing one selection
     * context. The array starts with 4 slots and is copied only when hC.d reports a larger
     * capacity, for example when a fifth track arrives.
     */
    override fun s(group: Int, tracks: B8, supports: IntArray): List<Any?> {
        val params = secondary as k_2
        val selectionContext = com.google.android.gms.internal.ads.f_2(primary as q_2, params)
        val selected = (tertiary as IntArray)[group]
        jB.x("initialCapacity", 4)
        var entries = arrayOfNulls<Any>(4)
        var trackIndex = 0
        var count = 0
        while (trackIndex < tracks.a) {
            val entry = com.google.android.gms.internal.ads.e_2(
                group, tracks, trackIndex, params, supports[trackIndex], flag, selectionContext
            )
            val length = entries.size
            val next = count + 1
            val capacity = hC.d(length, next)
            if (capacity > length) {
                entries = Arrays.copyOf(entries, capacity)
            }
            entries[count] = entry
            trackIndex++
            count = next
        }
        return nC.q(entries, count)
    }

    /**
     * tertiary starts null and flag false.
     */
    constructor(primary: Any?, secondary: W4_2?) {
        flag = false
        this.primary = primary
        this.secondary = secondary
        tertiary = null
    }

    /**
     * The id-to-wrapper map starts empty and flag starts false until c sees another type.
     */
    constructor(output: S0_2?, parser: o3_2?) {
        primary = output
        secondary = parser
        tertiary = SparseArray<r3>()
    }

    /**
     * The listener is registered only when a manager is obtained and disable is not true.
     * Callbacks post through a Handler on the calling thread's looper, so Looper.myLooper()!!
     * throws on a thread without one. flag records the immersive level only at construction.
     */
    constructor(context: Context?, runnable: Runnable?, disable: Boolean?) {
        val manager = if (context == null) null else Pg.f(context)
        if (manager != null && (disable == null || !disable)) {
            val spatializer = manager.spatializer
            primary = spatializer
            flag = spatializer.immersiveAudioLevel != 0
            val handler = Handler(Looper.myLooper()!!)
            secondary = handler
            val listener = K_2(this, runnable)
            tertiary = listener
            spatializer.addOnSpatializerStateChangedListener(L_2(handler, 0), listener)
        } else {
            primary = null
            flag = false
            secondary = null
            tertiary = null
        }
    }

    /**
     * Variant 9 matches the session constructor without a session and leaves tertiary null.
     * Variant 7 leaves secondary null when bG.b.m is set.
     */
    constructor(variant: Int) {
        when (variant) {
            7 -> {
                primary = ArrayList<Any?>()
                secondary = if ((bG.b.m as AtomicBoolean).get()) null else wl.x
                tertiary = HashMap<Any?, Any?>()
                flag = false
            }
            9 -> {
                primary = Intent("android.intent.action.VIEW")
                secondary = n3.d_2(2)
                flag = true
            }
            else -> {
                primary = Any()
                secondary = ArrayList<Any?>()
                tertiary = ArrayList<Any?>()
                flag = true
            }
        }
    }

    constructor(context: Context?, tag: String?, payload: cn?, enabled: Boolean) {
        primary = context
        secondary = tag
        tertiary = payload
        flag = enabled
    }

    /**
     * With a session, the intent is bound to the session component's package and carries its
     * binder as the session extra. Without one, buildIntent later adds a null binder instead.
     */
    constructor(session: C2.i_2?) {
        val intent = Intent("android.intent.action.VIEW")
        primary = intent
        secondary = n3.d_2(2)
        flag = true
        if (session != null) {
            intent.setPackage((session.o as ComponentName).packageName)
            val binder = session.n as IBinder
            val bundle = Bundle()
            bundle.putBinder("android.support.customtabs.extra.SESSION", binder)
            intent.putExtras(bundle)
        }
    }

    /**
     * One written flag per entry index; flag starts false, so the editor is open.
     */
    constructor(cache: f_2?, entry: c_2?) {
        tertiary = cache
        primary = entry
        secondary = BooleanArray(2)
    }

    /**
     * All three slots stay null and flag stays false.
     */
    constructor()
}
