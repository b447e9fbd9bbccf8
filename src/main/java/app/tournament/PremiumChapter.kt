package app.tournament

/** One chapter of a premium course. */
data class PremiumChapter(
    val n: Int,
    val title: String,
    val summary: String,
    val minutes: Int?,
    val releaseAt: Long?,
    /** "Coming soon" — no release date yet. */
    val tba: Boolean,
    val released: Boolean,
)
