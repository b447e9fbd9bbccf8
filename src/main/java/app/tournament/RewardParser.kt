/*
 * Turns one reward JSON object into a RewardPool and returns null when the id is missing or blank.
 * The helper readers treat absent, JSON-null and blank strings alike as null, and they reject
 * values that are not stored as numbers. parseReward builds defaults and validation on top of
 * these readers.
 */
package app.tournament

import app.util.DateParser
import org.json.JSONObject

object RewardParser {
    /**
     * A code must be 1 to 64 letters, digits, underscores or hyphens: "AB-12" passes, while "AB
     * 12" fails and is dropped.
     */
    val CODE_PATTERN = Regex("^[A-Za-z0-9_-]{1,64}$")

    /**
     * isNull is checked first so that a JSON null gives null rather than its string form.
     */
    fun optNonBlankString(key: String, obj: JSONObject): String? =
        if (obj.isNull(key)) {
            null
        } else {
            obj.optString(key).takeIf { it.isBlank().not() }
        }

    /**
     * Only values stored as numbers count, so a numeric string such as "5" gives null. NaN is
     * rejected, and callers truncate fractions through toLong or toInt.
     */
    fun optNumber(key: String, obj: JSONObject): Number? =
        (obj.opt(key) as? Number)?.takeUnless { java.lang.Double.isNaN(it.toDouble()) }

    fun parseReward(obj: JSONObject): RewardPool? {
        val id = optNonBlankString("id", obj) ?: return null
        val code = optNonBlankString("code", obj)?.takeIf { CODE_PATTERN.matches(it) }
        val claimed = obj.optBoolean("claimed")
        // A fulfilled reward without a valid code is still treated as pending.
        val status = when (optNonBlankString("status", obj)) {
            "fulfilled" -> code?.let { "fulfilled" } ?: "pending"
            "pending" -> "pending"
            else -> "none"
        }
        return RewardPool(
            id = id,
            gameId = obj.optString("gameId"),
            kind = optNonBlankString("kind", obj) ?: "threshold",
            sponsor = obj.optString("sponsor"),
            title = obj.optString("title"),
            titleId = optNonBlankString("titleId", obj),
            description = optNonBlankString("description", obj),
            descriptionId = optNonBlankString("descriptionId", obj),
            rewardText = optNonBlankString("rewardText", obj),
            rewardTextId = optNonBlankString("rewardTextId", obj),
            minScore = optNumber("minScore", obj)?.toLong(),
            topN = optNumber("topN", obj)?.toInt(),
            period = optNonBlankString("period", obj) ?: "campaign",
            perPlayer = optNumber("perPlayer", obj)?.toInt() ?: 1,
            startsAt = DateParser.parseTimestamp(obj.opt("startsAt")),
            endsAt = DateParser.parseTimestamp(obj.opt("endsAt")),
            periodEndsAt = DateParser.parseTimestamp(obj.opt("periodEndsAt")),
            hasCodes = obj.optBoolean("hasCodes"),
            remaining = optNumber("remaining", obj)?.toInt(),
            soldOut = obj.optBoolean("soldOut"),
            dailyCapReached = obj.optBoolean("dailyCapReached"),
            shopUrl = optNonBlankString("shopUrl", obj)?.takeIf { it.startsWith("https://", false) },
            terms = optNonBlankString("terms", obj),
            signedIn = obj.optBoolean("signedIn"),
            eligible = obj.optBoolean("eligible"),
            best = optNumber("best", obj)?.toLong(),
            rank = optNumber("rank", obj)?.toInt(),
            claimed = claimed || status != "none",
            status = status,
            code = if (status == "fulfilled") code else null,
            claimedAt = DateParser.parseTimestamp(obj.opt("claimedAt"))
        )
    }
}
