// Stand-in for the foundation scroll helpers under their short holder name: E rememberScrollState,
// J Modifier.verticalScroll.
package g6;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class b_2 {
    private b_2() {}

    /** InteractionSource.collectIsFocusedAsState() (app/ui/material/TextFieldKt.java). */
    public static androidx.compose.runtime.State<Boolean> o(androidx.compose.foundation.interaction.InteractionSource source,
            Composer composer, int changed) {
        return androidx.compose.foundation.interaction.FocusInteractionKt.collectIsFocusedAsState(source, X.o_2.unwrap(composer), changed & 0xe);
    }

    public static ScrollState E(Composer composer) {
        return ScrollKt.rememberScrollState(0, X.o_2.unwrap(composer), 0, 1);
    }

    /**
     * Only the state is passed, so enabled, flingBehavior and reverseScrolling stay at
     * verticalScroll's defaults.
     */
    public static Modifier J(Modifier modifier, ScrollState state) {
        return g6.ScrollKt.verticalScroll(modifier, state);
    }
}
