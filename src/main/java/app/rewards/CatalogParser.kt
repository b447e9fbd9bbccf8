package app.rewards

import androidx.compose.ui.graphics.Color
import app.tournament.Game
import org.json.JSONObject

/** One catalog or feed entry as a [Game]; a missing id, title or url throws. Colours are "#RRGGBB". */
fun parseRewardItem(o: JSONObject, parseColor: (String, Color) -> Color): Game {
    fun str(key: String) = if (o.isNull(key)) "" else o.optString(key)
    fun strOrNull(key: String) = str(key).ifBlank { null }
    val tags = o.optJSONArray("tags")
    return Game(
        id = o.getString("id"), title = o.getString("title"), creatorHandle = str("creatorHandle"),
        creatorName = str("creatorName"), creatorBio = str("creatorBio"), description = str("description"),
        category = str("category"), tags = if (tags == null) emptyList() else List(tags.length()) { tags.getString(it) },
        url = o.getString("url"), emoji = str("emoji").ifBlank { "🎮" },
        coverTop = parseColor(str("coverTop"), Color(0xFF8E2DE2)), coverBottom = parseColor(str("coverBottom"), Color(0xFF4A00E0)),
        background = parseColor(str("background"), Color(0xFF000000)), thumbnailUrl = strOrNull("thumbnailUrl"),
        iosUrl = strOrNull("iosUrl"), androidUrl = strOrNull("androidUrl"), creatorVerified = o.optBoolean("creatorVerified"),
        publishedAt = strOrNull("publishedAt"), trackingUrl = strOrNull("trackingUrl"), sponsored = o.optBoolean("sponsored"),
        promoWeight = o.optDouble("promoWeight", 1.0), premium = o.optBoolean("premium"), rewards = o.optBoolean("rewards"),
    )
}
