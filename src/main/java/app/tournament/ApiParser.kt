/*
 * Turns org.json objects from the API into the app's model types. Most fields are read leniently,
 * so an absent or JSON-null value becomes an empty string, zero, false or null. Required ids use
 * getString or getJSONObject, which throw when the field is missing. parseList runs a parser over
 * each array element and silently drops elements that are not objects or whose parser throws, so
 * one bad item does not fail a whole page. Nested objects go through parseGame, parseAuthor or
 * participant, and a missing author is parsed from an empty object.
 */
package app.tournament

import androidx.compose.ui.graphics.Color
import org.json.JSONArray
import org.json.JSONObject

internal object ApiParser {

  fun parseGame(o: JSONObject): GameRef =
      GameRef(
          id = o.getString("id"),
          title = optStringOrEmpty(name = "title", json = o),
          emoji = run {
            val e = optStringOrEmpty(name = "emoji", json = o)
            // A blank or missing emoji falls back to the game-controller glyph.
            if (e.isBlank()) "🎮" else e
          },
          coverTop = parseColor(optStringOrEmpty(name = "coverTop", json = o), Color(0xFF8E2DE2)),
          coverBottom = parseColor(optStringOrEmpty(name = "coverBottom", json = o), Color(0xFF4A00E0)),
          thumbnailUrl =
              optStringOrEmpty(name = "thumbnailUrl", json = o)
                  .takeIf { it.startsWith("https://") || it.startsWith("http://") },
      )

  fun parseAuthor(o: JSONObject): Author =
      Author(
          name = parseName(o),
          playerKey = optStringOrEmpty(name = "key", json = o),
          pro = o.optBoolean("pro"),
          official = o.optBoolean("official"),
          mine = o.optBoolean("mine"),
      )

  fun parseFeedPage(o: JSONObject): ActivityPage =
      ActivityPage(
          items = parseList(o.optJSONArray("items"), ::activity),
          nextCursor = optStringOrEmpty(name = "nextCursor", json = o).ifBlank { null },
      )

  fun parseThreadItem(o: JSONObject): ThreadItem =
      ThreadItem(
          game = parseGame(o),
          threads = o.optInt("threads"),
          posts = o.optInt("posts"),
          lastActivityAt = o.optLong("lastActivityAt"),
          topTip = o.optJSONObject("topTip")?.let { t ->
            TopTip(
                id = t.getString("id"),
                title = optStringOrEmpty(name = "title", json = t),
                body = optStringOrEmpty(name = "body", json = t),
                upvotes = t.optInt("upvotes"),
                author = parseAuthor(t.optJSONObject("author") ?: JSONObject()),
            )
          },
      )

  fun parseThread(o: JSONObject): Message =
      Message(
          id = o.getString("id"),
          gameId = optStringOrEmpty(name = "gameId", json = o),
          title = optStringOrEmpty(name = "title", json = o),
          body = optStringOrEmpty(name = "body", json = o),
          author = parseAuthor(o.optJSONObject("author") ?: JSONObject()),
          createdAt = o.optLong("createdAt"),
          lastActivityAt = o.optLong("lastActivityAt", o.optLong("createdAt")),
          upvotes = o.optInt("upvotes"),
          upvoted = o.optBoolean("upvoted"),
          replies = o.optInt("replies"),
          pinned = o.optBoolean("pinned"),
          pending = optStringOrEmpty(name = "status", json = o) == "pending",
          mine = o.optBoolean("mine"),
          slowModeSec = o.optInt("slowModeSec"),
      )

  fun parseComment(o: JSONObject): FeedItem =
      FeedItem(
          id = o.getString("id"),
          threadId = optStringOrEmpty(name = "threadId", json = o),
          body = optStringOrEmpty(name = "body", json = o),
          author = parseAuthor(o.optJSONObject("author") ?: JSONObject()),
          createdAt = o.optLong("createdAt"),
          upvotes = o.optInt("upvotes"),
          upvoted = o.optBoolean("upvoted"),
          pending = optStringOrEmpty(name = "status", json = o) == "pending",
          mine = o.optBoolean("mine"),
      )

  /** One activity item; unknown kinds stay null, a missing id throws (the item is skipped). */
  fun activity(o: JSONObject): ActivityItem =
      ActivityItem(
          id = o.getString("id"),
          kind = ActivityKind.fromKey(optStringOrEmpty(name = "kind", json = o)),
          at = o.optLong("at"),
          actor = o.optJSONObject("actor")?.let(::participant),
          other = o.optJSONObject("other")?.let(::participant),
          game = o.optJSONObject("game")?.let(::parseGame),
          score = if (o.isNull("score")) null else o.optLong("score"),
          rank = if (o.isNull("rank")) null else o.optInt("rank"),
          players = if (o.isNull("players")) null else o.optInt("players"),
          challengeCode = optStringOrEmpty(name = "challengeCode", json = o).ifBlank { null },
          tournamentId = optStringOrEmpty(name = "tournamentId", json = o).ifBlank { null },
          text = optStringOrEmpty(name = "text", json = o),
      )

  fun participant(o: JSONObject): ActivityParticipant =
      ActivityParticipant(key = optStringOrEmpty(name = "key", json = o), name = parseName(o))

  fun rival(o: JSONObject): Rival =
      Rival(
          key = o.getString("key"),
          name = parseName(o),
          direction = RivalKind.fromKey(optStringOrEmpty(name = "direction", json = o)),
          game = parseGame(o.getJSONObject("game")),
          theirScore = o.optLong("theirScore"),
          myScore = if (o.isNull("myScore")) null else o.optLong("myScore"),
          at = o.optLong("at"),
          challengeCode = optStringOrEmpty(name = "challengeCode", json = o),
      )

  fun <T : Any> parseList(array: JSONArray?, map: (JSONObject) -> T?): List<T> {
    if (array == null) return emptyList()
    return buildList {
      for (i in 0 until array.length()) {
        // optJSONObject yields null for non-object elements, and runCatching turns a parser
        // exception into null, so both are skipped.
        val item = array.optJSONObject(i)?.let { raw -> runCatching { map(raw) }.getOrNull() }
        if (item != null) add(item)
      }
    }
  }

  fun parseColor(raw: String, fallback: Color): Color {
    val hex = raw.trim().removePrefix("#")
    // An empty or non-hex string gives null here and returns the fallback.
    val value = hex.toLongOrNull(16) ?: return fallback
    return when (hex.length) {
      // Six digits get an opaque alpha, so "#FF8800" becomes 0xFFFF8800.
      6 -> Color(0xFF000000L or value)
      // Eight digits are taken as ARGB with their own alpha.
      8 -> Color(value)
      else -> fallback
    }
  }

  fun parseName(o: JSONObject): String? {
    return optStringOrEmpty(name = "name", json = o)
        .trim()
        .removePrefix("@")
        .ifBlank { return null }
  }

  fun optStringOrEmpty(name: String, json: JSONObject): String {
    // isNull covers both a missing key and JSON null, so either case gives "" instead of calling
    // optString.
    return if (json.isNull(name)) "" else json.optString(name)
  }
}
