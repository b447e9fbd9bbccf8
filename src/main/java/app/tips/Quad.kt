/*
 * Groups an author, an optional title, a body and an ownership flag.
 */
package app.tips

import app.tournament.Author

data class Quad(val author: Author, val title: String?, val body: String, val mine: Boolean)
