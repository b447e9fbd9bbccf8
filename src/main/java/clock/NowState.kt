package clock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import kotlinx.coroutines.delay

/**
 * The wall clock, refreshed every [tickMs]. Same concept as
 * app.tournament.ui2.rememberNow (still pending); one of the two should alias the other once both
 * compile.
 */
@Composable
fun rememberNowState(tickMs: Long): State<Long> =
    produceState(initialValue = System.currentTimeMillis()) {
        while (true) {
            delay(tickMs)
            value = System.currentTimeMillis()
        }
    }
