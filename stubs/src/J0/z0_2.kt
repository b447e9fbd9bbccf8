// Stand-in for Compose's global snapshot manager (under the short name J0.z0_2): [b] is set while an apply
// notification is pending.
package J0

import java.util.concurrent.atomic.AtomicBoolean

object z0_2 {
    @JvmField val b = AtomicBoolean(false)
}
