/*
 * Tracks how far device time differs from the time reported with the current tournaments, so now()
 * returns server time. refresh() fetches at most once per minute unless forced; only a successful
 * fetch updates the offset and publishes the response in state.
 */
package app.tournament

import android.os.SystemClock
import app.api.DorroLioApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// Server-synchronised clock: serverTime = System.currentTimeMillis() + offset.
class ServerClock(private val api: DorroLioApi) {

    @Volatile
    private var serverOffset: Long = 0L
    private var lastRequestMillis = 0L

    private val mutableState = MutableStateFlow<TimeResponse?>(null)
    val state: StateFlow<TimeResponse?> = mutableState.asStateFlow()

    // Current server epoch ms.
    fun now(): Long = System.currentTimeMillis() + serverOffset

    // force bypasses the 60 s rate limit.
    suspend fun refresh(force: Boolean) {
        val current = lastRequestMillis
        val elapsed = SystemClock.elapsedRealtime() - current
        if (!force && current != 0L && elapsed < 60_000L) return
        // This is stamped before the call, so a failed fetch also waits out the minute before the
        // next unforced attempt.
        lastRequestMillis = SystemClock.elapsedRealtime()
        runCatching { api.currentTournaments() }.onSuccess { response ->
            serverOffset = response.now - System.currentTimeMillis()
            mutableState.value = response
        }
    }
}
