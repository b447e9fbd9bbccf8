/*
 * Opens one of three fixed links through openUrl; any value of which other than 1 or 2 opens the
 * privacy page.
 */
package app.arena2

import android.content.Context
import app.nav.openUrl

/** The Plus sheet's links: 1 manages the subscription in the store, 2 the terms, 3 the privacy policy. */
class LinkAction(@JvmField val context: Context, @JvmField val which: Int) : y5.a_2<Any?> {
    override fun invoke(): Any? {
        openUrl(
            context,
            when (which) {
                // The package name is read from the context at call time, so the subscription link
                // names the installed app.
                1 -> "https://play.google.com/store/account/subscriptions?sku=dorrolio_plus_monthly&package=" + context.packageName
                2 -> "https://arcade.example/terms"
                else -> "https://arcade.example/privacy"
            },
        )
        return Unit
    }
}
