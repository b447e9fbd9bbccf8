/*
 * Holds the recent games fetched from the API and a set of dismissed game keys, both exposed as
 * state flows, with the dismissals saved as a JSON array in shared preferences. refresh clears the
 * games while the listener returns false, and otherwise fetches at most once a minute unless
 * forced. addDismissed rewrites the stored array and then publishes the new set.
 */
package app.tournament

import android.content.SharedPreferences
import app.api.DorroLioApi
import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray

class DismissStore(app: Context, private val client: DorroLioApi, private val listener: () -> Boolean) {
    private val prefs: SharedPreferences = app.getSharedPreferences("continuity", 0)
    private val entries = MutableStateFlow<List<RecentGame>>(emptyList())
    /**
     * Reads preferences during construction, which works because prefs is declared and initialized
     * above it.
     */
    private val dismissed = MutableStateFlow(loadDismissed().toSet())
    val dismissedFlow: StateFlow<Set<String>> = dismissed.asStateFlow()
    val entriesFlow: StateFlow<List<RecentGame>> = entries.asStateFlow()

    // Time of the last fetch; reset to 0 so the next refresh is not throttled
    private var lastFetchMs = 0L

    fun addDismissed(entry: RecentGame) {
        val key = entry.key
        // Move the key to the end and keep only the 30 most recent dismissals
        val next = (loadDismissed() - key + key).takeLast(30)
        // For stored [a, b] and key a, next is [b, a].
        val editor = prefs.edit()
        editor.putString("dismissed", JSONArray(next).toString())
        editor.apply()
        dismissed.value = next.toSet()
    }

    fun loadDismissed(): List<String> {
        // Missing or malformed JSON yields an empty list rather than an exception.
        return runCatching {
            val arr = JSONArray(prefs.getString("dismissed", "[]"))
            val out = ArrayList<String>()
            for (i in 0 until arr.length()) {
                out.add(arr.getString(i))
            }
            out as List<String>
        }.getOrDefault(emptyList())
    }

    suspend fun refresh(force: Boolean) {
        if (!listener()) {
            entries.value = emptyList()
            lastFetchMs = 0L
            return
        }
        val now = System.currentTimeMillis()
        // Unless forced, fetch at most once a minute
        if (!force && now - lastFetchMs < 60_000L) {
            return
        }
        lastFetchMs = now
        val result = runCatching { client.recentGames() }
        result.onSuccess { list ->
            if (listener()) {
                entries.value = list
            }
        }
        if (result.exceptionOrNull() != null) {
            lastFetchMs = 0L
        }
    }
}
