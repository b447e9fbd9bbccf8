/*
 * Carries a notification target string as given.
 */
package link

/** A target handed to the root by a notification tap; [pattern] is the form of a challenge code. */
class LinkState(@JvmField val target: String) {
    companion object {
        /**
         * One to 64 ASCII letters, digits, underscores or hyphens.
         */
        val pattern = Regex("[A-Za-z0-9_-]{1,64}")
    }
}
