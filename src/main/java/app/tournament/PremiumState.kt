package app.tournament

// Snapshot the premium games screen renders.
data class PremiumState(
    val games: List<PremiumGame> = emptyList(),
    val loading: Boolean = false,
    val failed: Boolean = false,
    val loaded: Boolean = false,
)
