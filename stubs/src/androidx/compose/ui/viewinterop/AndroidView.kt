// Stand-in for androidx.compose.ui.viewinterop.AndroidView, which Compose desktop lacks: the view is
// made once (factory), kept attached to the activity's content view (so a WebView has a window and
// runs), updated on each composition and detached when it leaves. The offscreen scene cannot draw an
// Android view, so the composable draws a placeholder box of the view's background colour.
package androidx.compose.ui.viewinterop

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext

@Composable
fun <T : View> AndroidView(
    factory: (Context) -> T,
    modifier: Modifier = Modifier,
    update: (T) -> Unit = {},
) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    DisposableEffect(view) {
        val content = (context as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
        // In this stub the view always fills android.R.id.content and is never measured to this
        // composable's size, unlike androidx's AndroidView; without an Activity context it stays
        // unattached.
        if (view.parent == null) content?.addView(view, ViewGroup.LayoutParams(-1, -1))
        onDispose { (view.parent as? ViewGroup)?.removeView(view) }
    }
    SideEffect { update(view) }
    val colour = (view.background as? ColorDrawable)?.color
    Box(if (colour != null) modifier.background(Color(colour)) else modifier)
}
