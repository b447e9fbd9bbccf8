package app.tournament

import androidx.compose.ui.graphics.Color
import app.util.queryParam

data class Game(@JvmField val id: String, @JvmField val title: String, @JvmField val creatorHandle: String, @JvmField val creatorName: String, @JvmField val creatorBio: String, @JvmField val description: String, @JvmField val category: String, @JvmField val tags: List<String>, @JvmField val url: String, @JvmField val emoji: String, val coverTop: Color, val coverBottom: Color, val background: Color, @JvmField val thumbnailUrl: String?, @JvmField val iosUrl: String?, @JvmField val androidUrl: String?, @JvmField val creatorVerified: Boolean, @JvmField val publishedAt: String?, @JvmField val trackingUrl: String?, @JvmField val sponsored: Boolean, @JvmField val promoWeight: Double, @JvmField val premium: Boolean, @JvmField val rewards: Boolean, @JvmField val isPlayed: Boolean = false) {
    /** A game known by its id alone: the target of an activity tap (EventHandler tag 3). */
    constructor(id: String) : this(id, "", "", "", "", "", "", emptyList(), "", "", Color.Unspecified, Color.Unspecified, Color.Unspecified, null, null, null, false, null, null, false, 0.0, false, false)

    val isPremium: Boolean get() = premium
    /** The game's [title], as the report sheet and the rules name it. */
    val name: String get() = title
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

    // The catalog rows' names for the cover colours (packed), the emoji and the creator (tips/ScreenContentLambda).
    val startColor: ULong get() = coverTop.value
    val endColor: ULong get() = coverBottom.value
    val icon: String get() = emoji
    val creator: String get() = creatorName
    /** The cover card's names (tournament/ui/SignInLambda) and tag chips' first tag (I5.g). */
    val iconText: String get() = emoji
    val imageUrl: String? get() = thumbnailUrl
    val handle: String get() = creatorHandle
    val primaryTag: String get() = category

    // The explore cards' and the creator grid tiles' names (creator/ui GridItemContent, PageItemRenderer).
    val authorName: String get() = creatorName
}
