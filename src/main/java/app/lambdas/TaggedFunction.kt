package app.lambdas

/**
 * Slide offsets of the screen and bar transitions, from the full size: 12 the bar and 15 an
 * entering screen come from below or the end, 13 and 14 the header from above, 16 a leaving screen
 * moves a third of the way back.
 */
class TaggedFunction(private val tag: Int) : y5.c_2<Int, Int> {
    override fun invoke(size: Int): Int = when (tag) {
        13, 14 -> -size
        16 -> -size / 3
        else -> size
    }
}
