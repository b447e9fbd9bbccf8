/*
 * Wraps a lazily built event buffer. The first call to ensureInitialized, recordEvent or flush
 * creates it and sets the ready flow to true.
 */
package app.analytics

import app.api.DorroLioApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Event recording (POST /api/v1/events): events are buffered, at most 1000, and sent in batches
 * of 200 with retries. [isReady] turns true once recording is initialized.
 */
class EventLog(private val api: DorroLioApi, private val scope: CoroutineScope) {
    private val ready = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = ready

    /**
     * Kotlin's lazy is synchronized by default, so the buffer is built and ready is flipped once,
     * even on concurrent first calls.
     */
    private val buffer by lazy { DorroLioApi(api, scope).also { ready.value = true } }

    suspend fun ensureInitialized() {
        // Reading the property is what forces the lazy creation; nothing here suspends.
        buffer
    }

    fun recordEvent(gameId: String, kind: String, extras: Map<String, String>) = buffer.trackEvent(gameId, kind, extras)

    suspend fun flush() = buffer.flushEvents()
}
