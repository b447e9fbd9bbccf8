// Stand-in for androidx.appcompat (not served): the app's activities extend AppCompatActivity,
// and AppCompatDelegate.setApplicationLocales switches the app's language, recreating the
// running activities in it.
package androidx.appcompat.app

import android.content.res.Configuration
import android.os.Bundle
import android.os.LocaleList
import androidx.activity.ComponentActivity
import androidx.core.os.LocaleListCompat
import java.util.Collections
import java.util.Locale
import java.util.WeakHashMap

open class AppCompatActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        AppCompatDelegate.apply(this)
        // Activities of an earlier application (an earlier test's, never destroyed) are not this process's to recreate.
        AppCompatDelegate.activities.removeAll { it.application !== application }
        AppCompatDelegate.activities.add(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        AppCompatDelegate.activities.remove(this)
        super.onDestroy()
    }
}

object AppCompatDelegate {
    internal val activities: MutableSet<AppCompatActivity> = Collections.newSetFromMap(WeakHashMap())
    private var locales = LocaleListCompat.getEmptyLocaleList()

    @JvmStatic fun getApplicationLocales() = locales

    @JvmStatic fun setApplicationLocales(list: LocaleListCompat) {
        if (list.toLanguageTags() == locales.toLanguageTags()) return
        locales = list
        activities.toList().forEach { it.recreate() }
    }

    @Suppress("DEPRECATION")
    internal fun apply(activity: AppCompatActivity) {
        // Here only the list's first locale goes into the configuration, where AppCompat applies
        // the whole list.
        val locale = locales.locales.firstOrNull() ?: Locale.getDefault()
        for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
            val config = Configuration(resources.configuration)
            config.setLocales(LocaleList(locale))
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }
}
