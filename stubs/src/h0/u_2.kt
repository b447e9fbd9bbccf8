// Stand-in for the obfuscated Compose snapshot map (androidx.compose.runtime.snapshots
// .SnapshotStateMap, final, so wrapped): a MutableMap backed by the real snapshot map; `o` is its
// values view.
package h0

import androidx.compose.runtime.snapshots.SnapshotStateMap

class u_2<K, V> private constructor(val real: SnapshotStateMap<K, V>) : MutableMap<K, V> by real {
    constructor() : this(SnapshotStateMap())

    val o: MutableCollection<V>
        get() = real.values
}
