// Stand-in for material3's TextFieldColors (final, so wrapped), as app/ui/material/TextFieldKt.java reads it:
// the raw colours under their short field names, in declaration order (p q r leading icon, t u v trailing
// icon, x y z label, B C D placeholder, F G H supporting text; focused, unfocused, disabled).
package T

import androidx.compose.material3.TextFieldColors

/**
 * Only the icon, label, placeholder and supporting-text colours are exposed, read once at
 * construction; material3's TextFieldColors also holds text, container, cursor and indicator
 * colours.
 */
class L0_2(@JvmField val real: TextFieldColors) {
    @JvmField val p: Long = q0.p_2.raw(real.focusedLeadingIconColor)
    @JvmField val q: Long = q0.p_2.raw(real.unfocusedLeadingIconColor)
    @JvmField val r: Long = q0.p_2.raw(real.disabledLeadingIconColor)
    @JvmField val t: Long = q0.p_2.raw(real.focusedTrailingIconColor)
    @JvmField val u: Long = q0.p_2.raw(real.unfocusedTrailingIconColor)
    @JvmField val v: Long = q0.p_2.raw(real.disabledTrailingIconColor)
    @JvmField val x: Long = q0.p_2.raw(real.focusedLabelColor)
    @JvmField val y: Long = q0.p_2.raw(real.unfocusedLabelColor)
    @JvmField val z: Long = q0.p_2.raw(real.disabledLabelColor)
    @JvmField val B: Long = q0.p_2.raw(real.focusedPlaceholderColor)
    @JvmField val C: Long = q0.p_2.raw(real.unfocusedPlaceholderColor)
    @JvmField val D: Long = q0.p_2.raw(real.disabledPlaceholderColor)
    @JvmField val F: Long = q0.p_2.raw(real.focusedSupportingTextColor)
    @JvmField val G: Long = q0.p_2.raw(real.unfocusedSupportingTextColor)
    @JvmField val H: Long = q0.p_2.raw(real.disabledSupportingTextColor)

    override fun equals(other: Any?) = other is L0_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
