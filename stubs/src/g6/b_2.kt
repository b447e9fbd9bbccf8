// Stand-in for an obfuscated scroll holder: E(composer) = rememberScrollState(),
// J(modifier, state) = modifier.verticalScroll(state).
package g6

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object b_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun E(composer: Composer): ScrollState {
        val content: @Composable () -> ScrollState = { rememberScrollState() }
        return (content as Function2<Composer, Int, ScrollState>).invoke(X.o_2.unwrap(composer), 0)
    }

    @JvmStatic fun J(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
