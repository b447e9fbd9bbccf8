/*
 * Opens url with a VIEW intent in a new task, so any context can start it; runCatching swallows
 * failures.
 */
package app.nav

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [url] in the browser; nothing happens when no app handles it. */
fun openUrl(context: Context, url: String) {
    runCatching { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}
