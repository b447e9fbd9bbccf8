/*
 * A session event reporting one placement by slot, id, event name and time.
 */
package app.game.webview

data class Placement(
    val slot: String,
    val placementId: String,
    val event: String,
    val ms: Long,
) : SessionEvent {
    companion object {
        /**
         * Allows 1 to 128 letters, digits, underscores, dots, colons or hyphens.
         */
        val ID_PATTERN = Regex("[A-Za-z0-9_.:-]{1,128}")
    }
}
