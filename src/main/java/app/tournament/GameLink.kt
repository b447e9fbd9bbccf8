package app.tournament

/** A game, by id. */
data class GameLink(val id: String) {
    /**
     * Prints "Game(id=…)", not the class name.
     */
    override fun toString(): String = "Game(id=$id)"
}
