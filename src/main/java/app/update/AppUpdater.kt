/*
 * Queries Google Play's in-app update API and turns the answer into the UpdateState the banner
 * watches. check creates a manager, stores it in appUpdateManager and sets state when the update
 * info arrives. dismiss puts the banner back to Idle until the next check.
 */
package app.update

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.InstallStatus
import com.google.android.play.core.appupdate.UpdateAvailability
import kotlinx.coroutines.flow.MutableStateFlow

/** What the in-app update banner shows. */
sealed interface UpdateState {
    data object Idle : UpdateState

    /** A downloaded update waits for a restart. */
    data object ReadyToInstall : UpdateState

    /** A newer [version] is in the store at [url]. */
    data class Available(val version: String, val url: String) : UpdateState
}

/** Asks Play (In-app updates) whether a newer version exists; the banner follows [state]. */
class AppUpdater(private val context: Context) {
    /**
     * Starts Idle and changes only when a check succeeds or the banner is dismissed.
     */
    val state = MutableStateFlow<UpdateState>(UpdateState.Idle)
    /**
     * Holds the manager from the latest check; null until check has run.
     */
    val appUpdateManager = MutableStateFlow<AppUpdateManager?>(null)

    /**
     * Each call makes a new manager and replaces the stored one.
     */
    fun check() {
        val manager = AppUpdateManagerFactory.create(context)
        appUpdateManager.value = manager
        // Only success is handled, so a failed query leaves state as it was.
        manager.appUpdateInfo.addOnSuccessListener { info ->
            state.value = when {
                // A downloaded update is checked first, so it wins over a newer version being
                // available.
                info.installStatus() == InstallStatus.DOWNLOADED -> UpdateState.ReadyToInstall
                info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> UpdateState.Available(
                    info.availableVersionCode().toString(),
                    "https://play.google.com/store/apps/details?id=" + info.packageName(),
                )
                else -> UpdateState.Idle
            }
        }
    }

    fun dismiss() {
        state.value = UpdateState.Idle
    }
}

/** The downloaded update, as the install-state listener (EventHandler) names it. */
typealias UpdateDownloaded = UpdateState.ReadyToInstall
