package j0;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in holder (ComposedModifierKt): c(composer, modifier) = materializeModifier;
 * a(modifier, factory) = Modifier.composed(factory), the compiled-form factory receiving the wrapper composer.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class a_2 {
    private a_2() {}
    public static Modifier c(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(X.o_2.unwrap(composer), modifier);
    }
    public static Modifier a(Modifier modifier, Object factory) {
        Function3 f = (Function3) factory;
        Function3<Modifier, Composer, Integer, Modifier> real =
            (m, c, changed) -> (Modifier) f.invoke(m, X.o_2.wrap(c), changed);
        return ComposedModifierKt.composed(modifier, InspectableValueKt.getNoInspectorInfo(), real);
    }
}
