/*
 * Puts a given string on the system clipboard as plain text labelled with the offer's title.
 */
package handlers

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import model.RewardOffer

/** Actions on one reward [offer] that need a [context]: kind 6 copies the claimed code it is given. */
class OfferContextActions(val kind: Int, val context: Context, val offer: RewardOffer) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // arg must be a String or the cast throws; the new clip replaces whatever the clipboard
        // held.
        clipboard.setPrimaryClip(ClipData.newPlainText(offer.title, arg as String))
        return Unit
    }
}
