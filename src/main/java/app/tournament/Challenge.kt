package app.tournament

/** A challenge, by code. */
data class Challenge(val code: String) {
    /** [code] as the activity routing names it. */
    val id: String get() = code
}
