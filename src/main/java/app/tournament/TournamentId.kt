package app.tournament

/** A tournament, by id. */
data class TournamentId(val id: String) {
    /**
     * Prints "Tournament(id=…)", not the class name.
     */
    override fun toString(): String = "Tournament(id=$id)"
}
