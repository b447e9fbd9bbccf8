package app.tournament

import androidx.compose.ui.graphics.Color

/**
 * A premium game or course with its chapters.
 */
data class PremiumGame(
    @JvmField val id: String,
    val title: String,
    val description: String,
    val category: String,
    val tags: List<String>,
    val creatorHandle: String,
    /** Human display name for the creator. */
    val creatorName: String,
    /** Whether the creator carries a verified badge. */
    val creatorVerified: Boolean,
    val emoji: String,
    val coverTop: Color,
    val coverBottom: Color,
    val background: Color,
    val thumbnailUrl: String?,
    val url: String,
    val version: Int,
    val chapters: List<PremiumChapter>,
    /** Released-chapter count, used when [chapters] is empty. */
    val releasedChapters: Int,
    val totalChapters: Int,
    /** Time of the next chapter release, or null. */
    val nextReleaseAt: Long?,
    val plays: Int,
    val publishedAt: String?,
    val updatedAt: String?,
) {
    /** The lowest-numbered chapter not yet released, or null when all are out. */
    fun nextUnreleasedChapter(): PremiumChapter? =
        chapters.filter { !it.released }.minByOrNull { it.n }

    /** Released chapters, counted from [chapters] when present. */
    fun releasedChapterCount(): Int =
        if (chapters.isNotEmpty()) chapters.count { it.released } else releasedChapters

    /**
     * True when the newest released chapter came out within seven days before [now].
     * Releases without a time don't count.
     */
    fun releasedRecently(now: Long): Boolean {
        // Newest means the highest chapter number, not the latest release time. When [chapters]
        // has no released entries, including when it is empty, this returns false whatever
        // [releasedChapters] says.
        val newest = chapters.filter { it.released }.maxByOrNull { it.n } ?: return false
        // Only the newest chapter's time is checked, so a null here gives false even if an earlier
        // chapter has a recent time. A future time also gives false, and so does one exactly
        // 604_800_000 ms before now.
        val releaseAt = newest.releaseAt ?: return false
        // 604_800_000 ms = 7 days
        return releaseAt <= now && now - releaseAt < 604_800_000L
    }

    /**
     * This premium game as a [CatalogGame] entry for the catalog.
     */
    fun toCatalogGame(): CatalogGame = CatalogGame(
        id,
        title,
        creatorHandle,
        creatorName,
        "",
        description,
        category,
        tags,
        url,
        emoji,
        coverTop,
        coverBottom,
        background,
        thumbnailUrl,
        null,
        null,
        creatorVerified,
        publishedAt,
        null,
        false,
        1.0,
        true,
        false,
    )
}
