package app.text

import java.text.NumberFormat

/** Texts of a game's results. */
object Results {
    /** A score in full, with the locale's grouping (12,345). */
    fun formatScore(score: Int): String = NumberFormat.getIntegerInstance().format(score)
}
