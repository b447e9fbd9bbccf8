// The obfuscated member names that app/actions/ActionCoroutine.kt calls on library types, forwarding to
// the real members: PagerState.l() = pageCount, MonotonicFrameClock.B(onFrame) = withFrameNanos.
package app.actions

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MonotonicFrameClock

internal fun PagerState.l(): Int = pageCount

internal suspend fun <R> MonotonicFrameClock.B(onFrame: (Long) -> R): R = withFrameNanos(onFrame)
