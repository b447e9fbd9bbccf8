package app.tournament

/**
 * A renderable feed line; [quantity] matters only when [plural] is true.
 */
data class ActivityLine(
    /** String resource id for the line template. */
    val res: Int,
    /** Values bound to the template's format slots, in order. */
    val args: List<Any>,
    /** Whether [res] is a plurals resource. */
    val plural: Boolean,
    /** The count that selects the plural form. */
    val quantity: Int,
)
