// Stand-in for Play Core in-app updates (a Google Play service). The store's answer is a setting:
// the system property dorrolio.update is "available:<versionCode>" or "downloaded:<versionCode>";
// without it no update exists. completeUpdate restarts into the downloaded version, which here
// clears the downloaded update.
package com.google.android.play.core.appupdate

import android.content.Context
import com.google.android.gms.tasks.Task

object UpdateAvailability {
    const val UPDATE_NOT_AVAILABLE = 1
    const val UPDATE_AVAILABLE = 2
}

object InstallStatus {
    const val UNKNOWN = 0
    const val DOWNLOADED = 11
}

class AppUpdateInfo(private val packageName: String, private val availability: Int, private val status: Int, private val versionCode: Int) {
    fun packageName() = packageName
    fun updateAvailability() = availability
    fun installStatus() = status
    fun availableVersionCode() = versionCode

    // The obfuscated field names: a the availability, b the install status, c the
    // flow's intent, present when an update is available.
    val a get() = availability
    val b get() = status
    val c: Any? get() = if (availability == UpdateAvailability.UPDATE_AVAILABLE) packageName else null
}

class AppUpdateManager internal constructor(private val packageName: String) {
    val appUpdateInfo: Task<AppUpdateInfo>
        get() {
            val setting = System.getProperty("dorrolio.update").orEmpty()
            val version = setting.substringAfter(':', "").toIntOrNull() ?: 0
            val info = when (setting.substringBefore(':')) {
                "available" -> AppUpdateInfo(packageName, UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.UNKNOWN, version)
                "downloaded" -> AppUpdateInfo(packageName, UpdateAvailability.UPDATE_AVAILABLE, InstallStatus.DOWNLOADED, version)
                else -> AppUpdateInfo(packageName, UpdateAvailability.UPDATE_NOT_AVAILABLE, InstallStatus.UNKNOWN, 0)
            }
            return Task.forResult(info)
        }

    /** startUpdateFlow (b): a flexible update downloads at once; true when it started. */
    fun b(info: AppUpdateInfo, activity: android.app.Activity, updateType: Int): Boolean {
        // The update type and activity are ignored: Play Core runs an immediate update as a
        // full-screen flow, but here any type is just marked downloaded.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) return false
        System.setProperty("dorrolio.update", "downloaded:" + info.availableVersionCode())
        return true
    }

    fun completeUpdate(): Task<Void?> {
        if (System.getProperty("dorrolio.update").orEmpty().startsWith("downloaded:")) System.clearProperty("dorrolio.update")
        return Task.forResult(null)
    }
}

object AppUpdateManagerFactory {
    @JvmStatic fun create(context: Context) = AppUpdateManager(context.packageName)
}
