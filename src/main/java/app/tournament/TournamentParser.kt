/*
 * Turns tournament JSON from the server into model objects and maps API exceptions to failure
 * values. parseState reads the overall state and hands each list entry to parseTournamentDetails,
 * which in turn uses parseStanding for the player's own standing. parseTournament reads a
 * single-run tournament block and returns null unless it has an id and a positive rank. The
 * companion also gzips replay text into size-limited Base64. All work happens in stateless
 * companion functions.
 */
package app.tournament

import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONObject

class TournamentParser {

    companion object {
        val instance = TournamentParser()
        val defaultInstance = TournamentParser()

        private const val MAX_REPLAY_B64 = 204800

        /**
         * When the payload has no "now", the device clock is used instead.
         */
        fun parseState(o: JSONObject): TournamentsCurrent {
            val now = o.optLong("now", System.currentTimeMillis())
            val active = parseTournamentList(o.optJSONArray("active"))
            val upcoming = parseTournamentList(o.optJSONArray("upcoming"))
            val lastEnded = o.optJSONObject("lastEnded")?.let(this::parseTournamentDetails)
            return TournamentsCurrent(now, active, upcoming, lastEnded)
        }

        fun parseTournamentList(array: JSONArray?): List<Tournament> {
            array ?: return emptyList()
            val list = ArrayList<Tournament>()
            for (i in 0 until array.length()) {
                // Any entry that throws, such as a non-object element, one missing "id" or
                // "gameId", or a winner without "rank", is silently dropped while the remaining
                // entries keep their order.
                runCatching { parseTournamentDetails(array.getJSONObject(i)) }
                    .getOrNull()?.let(list::add)
            }
            return list
        }

        fun parseStanding(obj: JSONObject): TournamentMe {
            // Missing numeric fields default to zero, and "eligible" defaults to true.
            val rank = obj.optInt("rank")
            val best = obj.optLong("best")
            val runs = obj.optInt("runs")
            val eligible = obj.optBoolean("eligible", true)
            // A missing or null prizeRank yields null, and so does a value of 0 or below; for
            // example, 3 stays 3 while -1 becomes null.
            val prizeRank = if (obj.isNull("prizeRank")) {
                null
            } else {
                obj.optInt("prizeRank", 0).takeIf { it > 0 }
            }
            // eligibleBest is null unless the key holds a non-null value, so a best of 0 can be
            // told apart from no best at all.
            val eligibleBest = if (obj.has("eligibleBest") && !obj.isNull("eligibleBest")) {
                obj.optLong("eligibleBest")
            } else {
                null
            }
            return TournamentMe(rank, best, runs, eligible, prizeRank, eligibleBest)
        }

        fun toFailure(e: Exception): ApiFailure = when (e) {
            is ApiException -> {
                val retryAfter = e.retryAfter
                // A known reason string takes precedence over the HTTP code, and only the
                // rate-limit and slow-mode cases carry retryAfter.
                when (e.reason) {
                    "rate_limited" -> RateLimited(retryAfter)
                    "links_not_allowed" -> LinksNotAllowed
                    "validation" -> ValidationFailure
                    "slow_mode" -> SlowMode(retryAfter)
                    "text_blocked" -> TextBlocked
                    // A missing or unknown reason falls back to the HTTP status.
                    else -> when (e.code) {
                        // A missing or unknown reason with status 400 or 422 counts as a
                        // validation failure, 429 counts as rate limiting, and every other status
                        // is unknown.
                        400, 422 -> ValidationFailure
                        429 -> RateLimited(retryAfter)
                        else -> UnknownFailure
                    }
                }
            }
            else -> UnknownFailure
        }

        /** Gzips and Base64-encodes [s]; null when blank or when the encoded form would be too large. */
        fun compressToBase64(s: String?): String? {
            // Blank input, including text made only of spaces, returns null before any compression
            // happens.
            if (s.isNullOrBlank()) {
                return null
            }
            val out = ByteArrayOutputStream()
            // use closes the gzip stream, which flushes its trailer into out before the size is
            // read.
            GZIPOutputStream(out).use { it.write(s.toByteArray(Charsets.UTF_8)) }
            // This is the padded Base64 length, 4 * ceil(n/3): 10 gzip bytes give (12/3)*4 = 16
            // characters.
            val encodedLength = ((out.size() + 2) / 3) * 4
            // The limit allows up to 153600 gzip bytes, which encode to exactly 204800 characters,
            // while 153601 bytes would need 204804 and so yield null.
            return if (encodedLength <= MAX_REPLAY_B64) {
                Base64.getEncoder().encodeToString(out.toByteArray())
            } else {
                null
            }
        }

        fun parseTournament(o: JSONObject): TournamentRun? {
            val t = o.optJSONObject("tournament") ?: return null
            val id = t.optString("id")
            if (id.isBlank()) {
                return null
            }
            // A missing, zero or negative rank means there is no usable standing, so the whole
            // result is null.
            val rank = t.optInt("rank", 0).takeIf { it > 0 } ?: return null
            return TournamentRun(
                id = id,
                rank = rank,
                previousRank = if (t.isNull("previousRank")) {
                    null
                } else {
                    // previousRank follows the same rule as prizeRank: null when absent, null or
                    // not positive.
                    t.optInt("previousRank", 0).takeIf { it > 0 }
                },
                best = t.optLong("best"),
                players = t.optInt("players"),
                endsAt = t.optLong("endsAt"),
                improved = t.optBoolean("improved"),
                eligible = t.optBoolean("eligible", true),
                prizeRank = if (t.isNull("prizeRank")) {
                    null
                } else {
                    t.optInt("prizeRank", 0).takeIf { it > 0 }
                },
            )
        }

        /**
         * Both a missing key and an explicit JSON null read as the empty string.
         */
        fun optStringOrEmpty(key: String, obj: JSONObject): String =
            if (obj.isNull(key)) "" else obj.optString(key)

        fun parseTournamentDetails(o: JSONObject): Tournament {
            val phaseRaw = o.optString("phase")
            // Any phase other than "upcoming" or "ended", including a missing one, is treated as
            // Live.
            val phase = when (phaseRaw) {
                "upcoming" -> TournamentPhase.Upcoming
                "ended" -> TournamentPhase.Ended
                else -> TournamentPhase.Live
            }
            var rules: String? = optStringOrEmpty("rulesUrl", o)
            // Only http and https addresses are kept, and anything else falls back to the fixed
            // default rules address below.
            if (!rules!!.startsWith("https://") && !rules.startsWith("http://")) {
                rules = null
            }
            // id and gameId are read with getString, so a tournament without them throws instead
            // of getting empty values.
            return Tournament(
                id = o.getString("id"),
                gameId = o.getString("gameId"),
                title = optStringOrEmpty("title", o),
                titleId = optStringOrEmpty("titleId", o),
                prizeText = optStringOrEmpty("prizeText", o),
                prizeTextId = optStringOrEmpty("prizeTextId", o),
                startsAt = o.optLong("startsAt"),
                endsAt = o.optLong("endsAt"),
                phase = phase,
                closed = o.optBoolean("closed"),
                rulesUrl = rules ?: "https://games.example/tournament/rules",
                players = o.optInt("players"),
                game = o.optJSONObject("game")?.let { g ->
                    TournamentGame(
                        id = g.optString("id", o.getString("gameId")),
                        title = optStringOrEmpty("title", g),
                        emoji = optStringOrEmpty("emoji", g),
                    )
                },
                me = o.optJSONObject("me")?.let(this::parseStanding),
                winners = o.optJSONArray("winners")?.let { w ->
                    (0 until w.length()).map { i ->
                        val wm = w.getJSONObject(i)
                        // Winner rank is required through getInt, while score and name fall back
                        // to defaults.
                        TournamentWinner(
                            rank = wm.getInt("rank"),
                            score = wm.optLong("score"),
                            name = wm.optString("name"),
                        )
                    }
                } ?: emptyList(),
                prizePolicy = o.optJSONObject("prizePolicy")?.let { p ->
                    PrizePolicy(
                        appOnly = p.optBoolean("appOnly"),
                        verifiedOnly = p.optBoolean("verifiedOnly"),
                        requireIntegrity = p.optBoolean("requireIntegrity"),
                        signInRequired = p.optBoolean("signInRequired"),
                    )
                },
            )
        }
    }
}
