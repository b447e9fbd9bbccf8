// Stand-in for Custom Tabs' ActivityOptions helper (obfuscated p.f_2): a() = ActivityOptions.makeBasic().
package p

import android.app.ActivityOptions

object f_2 {
    @JvmStatic fun a(): ActivityOptions = ActivityOptions.makeBasic()
}
