// Stand-in for androidx.core.os.LocaleListCompat (not served).
package androidx.core.os

import java.util.Locale

class LocaleListCompat private constructor(val locales: List<Locale>) {
    fun toLanguageTags(): String = locales.joinToString(",") { it.toLanguageTag() }

    companion object {
        @JvmStatic fun forLanguageTags(tags: String?) =
            LocaleListCompat(tags.orEmpty().split(',').filter { it.isNotBlank() }.map { Locale.forLanguageTag(it.trim()) })

        @JvmStatic fun getEmptyLocaleList() = LocaleListCompat(emptyList())
    }
}
