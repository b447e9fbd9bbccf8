/*
 * Builds a Game from one catalog or feed JSON object. Text fields other than id, title and url go
 * through local helpers that turn JSON null into empty text, and optional links into null. Colours
 * go through the caller's parseColor with a fixed fallback for each.
 */
package app.rewards

import androidx.compose.ui.graphics.Color
import app.tournament.Game
import org.json.JSONObject

/** One catalog or feed entry as a [Game]; a missing id, title or url throws. Colours are "#RRGGBB". */
fun parseCatalogGame(json: JSONObject, parseColor: (String, Color) -> Color): Game {
    // isNull is true both for an absent key and for an explicit JSON null, so either case reads as
    // "".
    fun str(key: String) = if (json.isNull(key)) "" else json.optString(key)
    // Blank includes whitespace only, so a value of "  " becomes null, just like a missing key.
    fun strOrNull(key: String) = str(key).ifBlank { null }
    val tags = json.optJSONArray("tags")
    // A blank emoji falls back to 🎮, and a missing promoWeight reads as 1.0.
    return Game(
        id = json.getString("id"), title = json.getString("title"), creatorHandle = str("creatorHandle"),
        creatorName = str("creatorName"), creatorBio = str("creatorBio"), description = str("description"),
        category = str("category"), tags = if (tags == null) emptyList() else List(tags.length()) { tags.getString(it) },
        url = json.getString("url"), emoji = str("emoji").ifBlank { "🎮" },
        coverTop = parseColor(str("coverTop"), Color(0xFF8E2DE2)), coverBottom = parseColor(str("coverBottom"), Color(0xFF4A00E0)),
        background = parseColor(str("background"), Color(0xFF000000)), thumbnailUrl = strOrNull("thumbnailUrl"),
        iosUrl = strOrNull("iosUrl"), androidUrl = strOrNull("androidUrl"), creatorVerified = json.optBoolean("creatorVerified"),
        publishedAt = strOrNull("publishedAt"), trackingUrl = strOrNull("trackingUrl"), sponsored = json.optBoolean("sponsored"),
        promoWeight = json.optDouble("promoWeight", 1.0), premium = json.optBoolean("premium"), rewards = json.optBoolean("rewards"),
    )
}
