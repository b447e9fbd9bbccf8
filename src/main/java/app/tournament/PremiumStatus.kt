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
