package X

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs source-form [content] with the runtime's composer, for a composable that compiled-form code
 * calls with its own composer and changed flags.
 */
@Suppress("UNCHECKED_CAST")
fun runComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as Function2<Composer, Int, Unit>).invoke(o_2.unwrap(composer), changed and 1)
