package app.tournament

/** A tournament, by id. */
data class Tournament2(val id: String) {
    /**
     * Prints "Tournament(id=…)", not the class name.
     */
    override fun toString(): String = "Tournament(id=$id)"
}
