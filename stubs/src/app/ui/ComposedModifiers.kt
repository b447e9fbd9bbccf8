// Invented name for ComposedModifierKt: materialize(composer, modifier) = materializeModifier (j0.a_2.c).
package app.ui

object ComposedModifiers {
    @JvmStatic fun materialize(composer: androidx.compose.runtime.Composer, modifier: androidx.compose.ui.Modifier) =
        j0.a_2.c(composer, modifier)
}
