package clock

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.tournament.ui2.rememberNow

/** The wall clock, refreshed every [tickMs] (app.tournament.ui2.rememberNow on the system clock). */
@Composable
fun rememberNowState(tickMs: Long): State<Long> = rememberNow(intervalMs = tickMs)
