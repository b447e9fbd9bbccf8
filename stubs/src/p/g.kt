// Stand-in for Custom Tabs' default locale look-up (under the short name p.g), as app/tabs/TabSession.kt calls it:
// a() is the language tag of the first adjusted default locale, or null when there is none.
package p

import android.os.LocaleList

object g {
    @JvmStatic fun a(): String? {
        val locales = LocaleList.getAdjustedDefault()
        return if (locales.size() > 0) locales.get(0).toLanguageTag() else null
    }
}
