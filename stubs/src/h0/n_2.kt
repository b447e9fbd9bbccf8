// Stand-in for Compose's snapshot holder (under the short name h0.n_2), forwarding to Snapshot: [b] is the lock
// taken around the pending-changes check, i.h the global snapshot (h() = it may have pending changes;
// sendApplyNotifications checks them itself), a() = Snapshot.sendApplyNotifications.
package h0

import androidx.compose.runtime.snapshots.Snapshot

object n_2 {
    @JvmField val b = Any()
    @JvmField val i = Global()

    @JvmStatic fun a() = Snapshot.sendApplyNotifications()

    class Global {
        @JvmField val h: Pending? = Pending()
    }

    class Pending {
        /**
         * This is always true here, whereas Compose's global snapshot reports pending changes only
         * when state was modified.
         */
        fun h(): Boolean = true
    }
}
