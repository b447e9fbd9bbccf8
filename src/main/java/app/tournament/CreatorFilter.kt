package app.tournament

// Accepts games not by the current game's creator; with matchCreator, only those by the given creator
class CreatorFilter(private val game: Game?, private val matchCreator: Boolean, private val creator: String?) : (Game) -> Boolean {
    override fun invoke(g: Game): Boolean {
        val handle = g.creatorHandle
        // With a null game, every handle passes the first check.
        return handle != game?.creatorHandle && (!matchCreator || handle == creator)
    }
}
