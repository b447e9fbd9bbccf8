// Stand-in for Compose's key event type of a platform event: 2 key down, 1 key up, 0 unknown.
package app.key

import android.view.KeyEvent

object KeyEvents {
    fun type(event: KeyEvent): Int = when (event.action) {
        KeyEvent.ACTION_DOWN -> 2
        KeyEvent.ACTION_UP -> 1
        else -> 0
    }
}
