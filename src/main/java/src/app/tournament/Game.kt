package app.tournament

import androidx.compose.ui.graphics.Color
import app.util.queryParam

data class Game(val id: String, val title: String, val creatorHandle: String, val creatorName: String, val creatorBio: String, val description: String, val category: String, val tags: List<String>, val url: String, val emoji: String, val coverTop: Color, val coverBottom: Color, val background: Color, val thumbnailUrl: String?, val iosUrl: String?, val androidUrl: String?, val creatorVerified: Boolean, val publishedAt: String?, val trackingUrl: String?, val sponsored: Boolean, val promoWeight: Double, val premium: Boolean, val rewards: Boolean, val isPlayed: Boolean = false) {
    val isPremium: Boolean get() = premium
    val isRelativeUrl: Boolean
        get() = !url.startsWith("http://", false) && !url.startsWith("https://", false)

    /**
     * Only premium games qualify, and pp_teaser must equal exactly "1".
     */
    val isTeaser: Boolean
        get() = premium && queryParam(url, "pp_teaser") == "1"

    // The feed's names for the creator, the genre and the promotion fields.
    val creatorId: String get() = creatorHandle
    val genre: String get() = category
    val isPromoted: Boolean get() = sponsored
    val promotionBoost: Double get() = promoWeight
}
