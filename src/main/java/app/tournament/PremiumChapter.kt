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
) {
    // The chapter's fields as the premium page (PremiumScreen.kt) names them.
    val a: Int get() = n
    val b: String get() = title
    val c: String get() = summary
    val d: Int? get() = minutes
    val e: Long? get() = releaseAt
    val f: Boolean get() = tba
    val g: Boolean get() = released
}
