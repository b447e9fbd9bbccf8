// Stand-in name of Play Core in-app updates (see com/google/android/play/core/appupdate):
// m_2.a() the flexible update type.
package E4

object m_2 {
    /** AppUpdateType.FLEXIBLE. */
    @JvmStatic fun a(): Int = 0
}
