package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Stand-in holder (ComposedModifierKt): c(composer, modifier) = materializeModifier. */
public final class a_2 {
    private a_2() {}
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(X.o_2.unwrap(composer), modifier);
    }
}
