/*
 * Runs rememberNowState(tickMs) in the caller's own composition, reached through an explicit
 * composer, and returns its State<Long>.
 */
package f5

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import clock.rememberNowState

/** The clock's remembered now (clock.rememberNowState) as the premium page calls it. */
object a_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic fun p(key: Any?, tickMs: Long, composer: Composer, changed: Int, default: Int): State<Long> {
        val content: @Composable () -> State<Long> = { rememberNowState(tickMs) }
        // The composable lambda is invoked as a two-argument function: first the unwrapped
        // composer, then changed flags of 0.
        return (content as Function2<Composer, Int, State<Long>>).invoke(X.o_2.unwrap(composer), 0)
    }
}
