/*
 * Builds a GameStats delta that carries value in one count only.
 */
package app.tournament

/**
 * GameStats with one count given, in the compiled form of its default arguments: [mask] has a bit
 * set for each defaulted field (like, save, comment, share, play), so 27 gives the comment count.
 */
fun TicketDelta(value: Int, mask: Int): GameStats {
    // The lowest clear bit of the five wins; with all five bits set, first finds none and throws.
    val given = (0 until 5).first { mask and (1 shl it) == 0 }
    fun at(i: Int) = if (i == given) value else 0
    return GameStats(at(0), at(1), at(2), at(3), at(4))
}
