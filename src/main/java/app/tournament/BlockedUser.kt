package app.tournament

/**
 * One blocked user, held as an id and a name.
 */
data class BlockedUser(val id: String, val name: String)
