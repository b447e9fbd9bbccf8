/*
 * Keeps a string resource id with its format arguments and turns them into text only when a
 * Context is supplied.
 */
package errors

import android.content.Context
import app.events.SignInError

/**
 * A user-facing message: a string resource and its format arguments. Also named ui.ErrorMessage,
 * app.ui.ErrorMessage, message.UiText and app.ui.UiText.
 */
data class ErrorMessage(val resId: Int, val args: List<Any>) : SignInError {
    /**
     * args are spread into getString's varargs in list order.
     */
    override fun message(context: Context): String = context.getString(resId, *args.toTypedArray())
}
