/*
 * Builds a view intent for the string argument and starts it from the held context.
 */
package actions

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Actions that need only a [context]: kind 1 opens the link it is given (a sponsor's shop). */
class ContextActions(val context: Context, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        // FLAG_ACTIVITY_NEW_TASK lets the start work from a non-activity context.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(arg as String)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A failure of startActivity is swallowed, and Unit is still returned.
        runCatching { context.startActivity(intent) }
        return Unit
    }
}
