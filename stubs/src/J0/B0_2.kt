// Stand-in for InfiniteAnimationPolicy as the files reach its key: l = InfiniteAnimationPolicy.Key.
package J0

import androidx.compose.ui.platform.InfiniteAnimationPolicy

class B0_2 private constructor() {
    companion object {
        @JvmField val l: InfiniteAnimationPolicy.Key = InfiniteAnimationPolicy.Key
    }
}
