// Stand-in for the runtime's snapshot mutation policies holder (under the short name X.S_2): q = structuralEqualityPolicy().
package X

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

object S_2 {
    @JvmField val q: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
