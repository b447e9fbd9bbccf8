package app.tournament

/**
 * next and nextAt are nullable, so callers must handle both being absent.
 */
data class PremiumStatus(
    val released: Int,
    val total: Int,
    val next: Int?,
    val nextAt: Long?,
)

/** Released and total chapters, and the next chapter with its release time (the chapter's own, else the game's). */
fun PremiumGame.releaseStatus(): PremiumStatus {
    val next = nextUnreleasedChapter()
    return PremiumStatus(
        released = releasedChapterCount(),
        total = totalChapters,
        next = next?.n,
        nextAt = if (next == null || next.tba) null else next.releaseAt ?: nextReleaseAt,
    )
}
