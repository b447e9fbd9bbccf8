package app.tournament

/** The signed-in account: id, names, https picture and the server's Plus state. */
data class PlayerSummary(
    val id: String,
    val name: String,
    val email: String,
    val picture: String?,
    val isPlusServer: ServerPlusState?,
)

typealias Player = PlayerSummary

typealias ServerPlusState = ServerPlus

/** Result of a sign-in attempt: [Success] or [Failed]. */
interface Outcome
