// Stand-in for the boxed Color class (androidx.compose.ui.graphics.Color is a final value class, so
// wrapped). Compiled-form code carries colours as raw packed Longs: `q0.p_2(raw)` boxes one, `.a` is
// the raw value, and the companion's fields are raw Longs: b = Black, c = White, f = Transparent,
// g = Unspecified. b(alpha, color) = color.copy(alpha = alpha); c(x, y) = Color.equals-impl0.
// Source-form callers pass real Colors: every colour parameter here accepts Color, Long or
// p_2 and goes through decode().
package q0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpace

class p_2(@JvmField val a: Long) {
    fun toColor(): Color = Color(a.toULong())
    override fun equals(other: Any?) = other is p_2 && other.a == a
    override fun hashCode() = a.hashCode()
    override fun toString() = toColor().toString()

    companion object {
        @JvmField val b: Long = raw(Color.Black)
        @JvmField val c: Long = raw(Color.White)
        @JvmField val f: Long = raw(Color.Transparent)
        @JvmField val g: Long = raw(Color.Unspecified)

        /** color.copy(alpha = alpha), as a raw Long */
        @JvmStatic fun b(alpha: Float, color: Any): Long = raw(decode(color).copy(alpha = alpha))
        /** Color equality on raw values */
        @JvmStatic fun c(x: Long, y: Long): Boolean = x == y
        /** colorSpace of a raw colour */
        @JvmStatic fun f(color: Long): ColorSpace = Color(color.toULong()).colorSpace

        /** The packed value of a Color. */
        @JvmStatic fun raw(color: Color): Long = color.value.toLong()
        /** A colour argument as a real Color: Color, raw Long, or p_2; null gives Unspecified. */
        @JvmStatic fun decode(raw: Any?): Color = when (raw) {
            is Color -> raw
            is Long -> Color(raw.toULong())
            is p_2 -> raw.toColor()
            null -> Color.Unspecified
            else -> error("not a colour: " + raw.javaClass)
        }
    }
}
