package f0

import androidx.compose.runtime.Composer

/** Stand-in for the ComposableLambda helpers. */
object i_2 {
    /** rememberComposableLambda(key, tracked = true, block) with the caller's composer. */
    @JvmStatic fun d(key: Int, block: Any, composer: Composer): d_2 = d_2.remember(key, true, block, composer, 0)
}
