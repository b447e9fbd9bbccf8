/*
 * Carries a run's optional proof data and copies only the parts that are present onto a JSON
 * submit body.
 */
package app.tournament

import org.json.JSONArray
import org.json.JSONObject

data class RunProof(
    val runId: String?,
    val ticket: String?,
    val durationMs: Long?,
    val events: List<RunEvent>,
    val integrityToken: String?,
    val replayGz: String?,
) {
    /** Writes the present proof fields onto a submit body. */
    fun toJson(obj: JSONObject) {
        // The run id and ticket are written only as a pair, so a body never carries one without
        // the other.
        if (runId != null && ticket != null) {
            obj.put("runId", runId).put("ticket", ticket)
        }
        if (durationMs != null) {
            obj.put("durationMs", durationMs)
        }
        if (events.isNotEmpty()) {
            val eventsJson = JSONArray()
            // Each event becomes a two-element array, for example [1200, 50], and an empty list
            // leaves the key out entirely.
            events.forEach { event -> eventsJson.put(JSONArray().put(event.durationMs).put(event.score)) }
            obj.put("events", eventsJson)
        }
        integrityToken?.let { obj.put("integrityToken", it) }
        replayGz?.let { obj.put("replayGz", it) }
    }
}
