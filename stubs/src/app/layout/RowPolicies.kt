// Invented name for RowKt's measure policy (A.m0_2).
package app.layout

object RowPolicies {
    @JvmStatic fun rowMeasurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
        alignment: androidx.compose.ui.Alignment.Vertical,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = A.m0_2.a(arrangement, alignment, composer, changed)
}
