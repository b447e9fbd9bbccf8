package app.tournament

/** A single tournament. */
data class Single(
    val tournament: Tournament,
) : PurchaseState
