/*
 * Picks a mapping by tag: 13 and 14 negate the int, 16 negates a third of it (300 gives -100), and
 * 17 and 25 return the Game's id.
 */
package app.lambdas

import app.tournament.Game

/**
 * Slide offsets of the screen and bar transitions, from the full size: 12 the bar and 15 an
 * entering screen come from below or the end, 13 and 14 the header from above, 16 a leaving screen
 * moves a third of the way back. 17 and 25 are item keys of the game lists: a game's id.
 */
class TaggedFunction(private val tag: Int) : y5.c_2<Any?, Any> {
    override fun invoke(p: Any?): Any = when (tag) {
        13, 14 -> -(p as Int)
        16 -> -(p as Int) / 3
        17, 25 -> (p as Game).id
        else -> p as Int
    }
}
