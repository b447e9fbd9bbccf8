/*
 * Reads the "run" object of a server response into a Run, or returns null when that object or a
 * non-blank id is absent.
 */
package app.tournament

import org.json.JSONObject

/** Parses the run result from a server response. */
object RunParser {
    val ID_PATTERN = Regex("^[A-Za-z0-9_-]{1,128}$")

    fun parseRun(json: JSONObject): Run? {
        val run = json.optJSONObject("run") ?: return null
        val id = run.optString("id")
        if (id.isBlank()) return null
        // A missing reasons array gives an empty list, and blank entries are dropped.
        val reasons = run.optJSONArray("reasons")?.let { arr ->
            (0 until arr.length()).mapNotNull { arr.optString(it).takeIf(String::isNotBlank) }
        } ?: emptyList()
        // A missing prizeEligible reads as false.
        return Run(
            id = id,
            // Defaults to unverified when missing.
            outcome = run.optString("outcome", "unverified"),
            reasons = reasons,
            prizeEligible = run.optBoolean("prizeEligible"),
        )
    }

}
