// Invented name for ColumnKt's measure policy (A.w_2).
package app.layout

object ColumnPolicies {
    @JvmStatic fun columnMeasurePolicy(
        arrangement: androidx.compose.foundation.layout.Arrangement.Vertical,
        alignment: androidx.compose.ui.Alignment.Horizontal,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) = A.w_2.a(arrangement, alignment, composer, changed)
}
