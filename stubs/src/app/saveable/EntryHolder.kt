// Stand-in for Compose foundation's LazySaveableStateHolder (internal): a registry made from the restored
// values on top of the parent's, the wrapped holder, and the keys composed now.
package app.saveable

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry

class EntryHolder(parent: SaveableStateRegistry?, restored: Map<*, *>?, @JvmField val holder: SaveableStateHolder) {
    @Suppress("UNCHECKED_CAST")
    @JvmField val registry: SaveableStateRegistry =
        SaveableStateRegistry(restored as Map<String, List<Any?>>?) { parent?.canBeSaved(it) ?: true }
    @JvmField val activeKeys: MutableSet<Any?> = HashSet()
}
