package A;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/** Stand-in holder: d(composer, modifier) = Spacer(modifier); m = navigationBarsPadding; n = statusBarsPadding. */
public final class b_2 {
    private b_2() {}
    public static void d(Composer composer, Modifier modifier) {
        // Changed flags fixed at 0: Spacer compares the modifier itself.
        androidx.compose.foundation.layout.SpacerKt.Spacer(modifier, X.o_2.unwrap(composer), 0);
    }
    public static Modifier m(Modifier modifier) {
        return androidx.compose.foundation.layout.WindowInsetsPadding_skikoKt.navigationBarsPadding(modifier);
    }
    public static Modifier n(Modifier modifier) {
        return androidx.compose.foundation.layout.WindowInsetsPadding_skikoKt.statusBarsPadding(modifier);
    }
}
