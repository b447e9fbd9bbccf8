// Stand-in for SemanticsProperties' keys as DispatchLambda kind 24 sets them: ordering = traversalIndex.
package app.semantics

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsKeys {
    @JvmField val ordering = Key(SemanticsProperties.TraversalIndex)

    class Key<T>(@JvmField val real: SemanticsPropertyKey<T>) {
        fun setValue(receiver: SemanticsPropertyReceiver, value: T) = receiver.set(real, value)
    }
}
