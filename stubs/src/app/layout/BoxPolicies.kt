// Invented name for BoxKt's measure policy (A.p_2).
package app.layout

object BoxPolicies {
    @JvmStatic fun boxMeasurePolicy(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean) =
        A.p_2.d(alignment, propagateMinConstraints)
}
