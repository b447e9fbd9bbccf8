// Stand-in for material3's LocalTypography holder: `composer.k(c1.a) as b1_2`. The files read the
// typography through the short-named Typography type b1_2, so c1.a is a CompositionLocal whose default
// is computed from the real LocalTypography in scope (MaterialTheme's), re-read on every consume.
package T

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalWithComputedDefaultOf

object c1 {
    /**
     * Each read builds a fresh b1_2, equal to the others by its real Typography.
     */
    @JvmField val a: ProvidableCompositionLocal<b1_2> = compositionLocalWithComputedDefaultOf { b1_2(Locals.typography().currentValue) }
}
