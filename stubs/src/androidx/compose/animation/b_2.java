package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * Stand-in holder: c = AnimatedVisibility(visible, modifier, enter, exit, label, content) (the
 * non-scoped overload), with the caller's changed flags and $default mask. enter/exit are s.F_2 / s.G_2
 * wrappers (or real transitions, or null when defaulted); content is a compiled-form Function3.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 {
    private b_2() {}
    public static void c(boolean visible, Modifier modifier, Object enter, Object exit, String label, Object content,
                         Composer composer, int changed, int mask) {
        EnterTransition e = enter instanceof s.F_2 ? ((s.F_2) enter).real : (EnterTransition) enter;
        ExitTransition x = exit instanceof s.G_2 ? ((s.G_2) exit).real : (ExitTransition) exit;
        if (e == null) mask |= 4;
        if (x == null) mask |= 8;
        if (modifier == null) mask |= 2;
        AnimatedVisibilityKt.AnimatedVisibility(visible, modifier, e, x, label, (Function3) f0.d_2.adapt(content),
            X.o_2.unwrap(composer), changed, mask);
    }
}
