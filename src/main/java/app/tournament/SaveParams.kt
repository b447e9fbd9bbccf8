/*
 * Holds the check pattern for save tokens placed in game URLs.
 */
package app.tournament

object SaveParams {
    /** A save token that may go into a game URL as pp_save as it is (URL-unreserved characters). */
    val pattern = Regex("[A-Za-z0-9._~-]{1,2048}")
}
