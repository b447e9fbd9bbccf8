// Stand-in names of Play Core in-app updates (see com/google/android/play/core/appupdate):
// e_2 the AppUpdateManager, a_2 its AppUpdateInfo, m_2.a() the flexible update type.
package E4

typealias e_2 = com.google.android.play.core.appupdate.AppUpdateManager
typealias a_2 = com.google.android.play.core.appupdate.AppUpdateInfo

object m_2 {
    /** AppUpdateType.FLEXIBLE. */
    @JvmStatic fun a(): Int = 0
}
