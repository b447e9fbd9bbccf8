// Stand-in for material3 Typography (final, so wrapped): its styles under their short field names,
// in declaration order a..o (g = titleLarge, i = titleSmall, k = bodyMedium, l = bodySmall, n = labelMedium ...).
package T

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

class b1_2(@JvmField val real: Typography) {
    @JvmField val a: TextStyle = real.displayLarge
    @JvmField val b: TextStyle = real.displayMedium
    @JvmField val c: TextStyle = real.displaySmall
    @JvmField val d: TextStyle = real.headlineLarge
    @JvmField val e: TextStyle = real.headlineMedium
    @JvmField val f: TextStyle = real.headlineSmall
    @JvmField val g: TextStyle = real.titleLarge
    @JvmField val h: TextStyle = real.titleMedium
    @JvmField val i: TextStyle = real.titleSmall
    @JvmField val j: TextStyle = real.bodyLarge
    @JvmField val k: TextStyle = real.bodyMedium
    @JvmField val l: TextStyle = real.bodySmall
    @JvmField val m: TextStyle = real.labelLarge
    @JvmField val n: TextStyle = real.labelMedium
    @JvmField val o: TextStyle = real.labelSmall

    override fun equals(other: Any?) = other is b1_2 && other.real == real
    override fun hashCode() = real.hashCode()
}
