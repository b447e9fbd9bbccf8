// Stand-in for Custom Tabs' API 34 helper (obfuscated p.h_2): a(options, enabled) = setShareIdentityEnabled.
package p

import android.app.ActivityOptions

object h_2 {
    @JvmStatic fun a(options: ActivityOptions, enabled: Boolean) {
        options.setShareIdentityEnabled(enabled)
    }
}
