// Stand-in for Compose's Android text toolbar (obfuscated J0.a0_2): the view [a], the action mode [b], the
// callback [c] (bounds m; actions n copy, o cut, p paste, q select all, r on an empty selection) and the
// status [d] (Z0_2).
package J0

import android.view.ActionMode
import android.view.View

class a0_2(@JvmField val a: View) {
    @JvmField var b: ActionMode? = null
    @JvmField val c = Callback()
    @JvmField var d: Z0_2 = Z0_2.Hidden

    class Callback {
        @JvmField var m: p0.c_2 = p0.c_2.Zero
        @JvmField var n: (() -> Unit)? = null
        @JvmField var o: (() -> Unit)? = null
        @JvmField var p: (() -> Unit)? = null
        @JvmField var q: (() -> Unit)? = null
        @JvmField var r: (() -> Unit)? = null
    }
}
