// Stand-in for Compose's key and semantics helpers as DispatchLambda kinds 8 and 9 call them: isKey = the
// event is of that key code; resolveEntries = the entries of the given keys that are present.
package app.arena

import android.view.KeyEvent

object KeyUtils {
    fun isKey(keyCode: Int, event: KeyEvent): Boolean = event.keyCode == keyCode

    fun resolveEntries(keys: List<*>, entries: Map<*, *>): List<*>? =
        keys.filter { it in entries }.map { Pair(it, entries[it]) }.ifEmpty { null }
}
