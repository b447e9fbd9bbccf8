package app.premium

import androidx.compose.ui.graphics.Color
import app.tournament.ApiParser
import app.tournament.PremiumChapter
import app.tournament.PremiumGame
import org.json.JSONObject

/** Parses premium games (GET /api/v1/premium and /api/v1/premium/{id}); null without id or url. */
object PremiumGameParser {
    fun parse(o: JSONObject): PremiumGame? {
        fun str(key: String, json: JSONObject = o) = ApiParser.optStringOrEmpty(key, json)
        fun longOrNull(key: String, json: JSONObject = o) = if (json.isNull(key)) null else json.optLong(key)
        val id = str("id").ifBlank { return null }
        val url = str("url").ifBlank { return null }
        val tags = o.optJSONArray("tags")
        val chapters = ApiParser.parseList(o.optJSONArray("chapters")) { c ->
            PremiumChapter(c.getInt("n"), str("title", c), str("summary", c), if (c.isNull("minutes")) null else c.optInt("minutes"),
                longOrNull("releaseAt", c), c.optBoolean("tba"), c.optBoolean("released"))
        }
        return PremiumGame(
            id, str("title"), str("description"), str("category"),
            if (tags == null) emptyList() else List(tags.length()) { tags.getString(it) },
            str("creatorHandle"), str("creatorName"), o.optBoolean("creatorVerified"), str("emoji").ifBlank { "🎮" },
            ApiParser.parseColor(str("coverTop"), Color(0xFF8E2DE2)), ApiParser.parseColor(str("coverBottom"), Color(0xFF4A00E0)),
            ApiParser.parseColor(str("background"), Color(0xFF000000)), str("thumbnailUrl").ifBlank { null }, url,
            o.optInt("version"), chapters, o.optInt("releasedChapters", chapters.count { it.released }),
            o.optInt("totalChapters", chapters.size), longOrNull("nextReleaseAt"), o.optInt("plays"),
            str("publishedAt").ifBlank { null }, str("updatedAt").ifBlank { null },
        )
    }
}
