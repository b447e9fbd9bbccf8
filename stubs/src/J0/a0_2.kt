// Stand-in for Compose's Android text toolbar (under the short name J0.a0_2): the view [a], the action mode [b], the
// callback [c] (bounds m; actions n copy, o cut, p paste, q select all, r on an empty selection) and the
// status [d] (TextToolbarStatus).
package J0

import android.view.ActionMode
import android.view.View
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.TextToolbarStatus

class a0_2(@JvmField val a: View) {
    @JvmField var b: ActionMode? = null
    @JvmField val c = Callback()
    @JvmField var d: TextToolbarStatus = TextToolbarStatus.Hidden

    class Callback {
        @JvmField var m: Rect = Rect.Zero
        @JvmField var n: (() -> Unit)? = null
        @JvmField var o: (() -> Unit)? = null
        @JvmField var p: (() -> Unit)? = null
        @JvmField var q: (() -> Unit)? = null
        @JvmField var r: (() -> Unit)? = null
    }
}
