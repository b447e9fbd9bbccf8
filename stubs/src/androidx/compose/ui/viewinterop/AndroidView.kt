// Stand-in for androidx.compose.ui.viewinterop.AndroidView, which Compose desktop lacks: the view is
// made once (factory) and updated on each composition; it takes the layout space but is not drawn
// into the offscreen scene (Robolectric's views draw nothing).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember(factory) { factory(context) }
    update(view)
    Box(modifier)
}
