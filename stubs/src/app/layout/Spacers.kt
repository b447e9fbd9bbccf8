// Invented name for foundation's Spacer in compiled form (A.b_2.d).
package app.layout

object Spacers {
    @JvmStatic fun spacer(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        A.b_2.d(composer, modifier)
}
