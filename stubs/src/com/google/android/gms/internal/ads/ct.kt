// Stand-in for the Mobile Ads SDK's internal holder of a mutex (obfuscated ct), as the library case 13 of
// app/actions/ActionCoroutine.kt reads it: [m] is the kotlinx.coroutines Mutex that its bodies run under.
package com.google.android.gms.internal.ads

interface ct {
    val m: Any?
}
