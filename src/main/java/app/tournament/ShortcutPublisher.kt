/*
 * Turns a list of games into the app's dynamic launcher shortcuts, replacing whatever set was
 * published before.
 */
package app.tournament

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.net.Uri

/** Publishes the premium games as launcher shortcuts (at most four) that open dorrolio://game/<id>. */
class ShortcutPublisher(private val context: Context) {
    fun publish(games: List<Game>) {
        // Without a ShortcutManager nothing is published; an exception thrown while setting the
        // shortcuts is caught by runCatching and dropped.
        val manager = context.getSystemService(ShortcutManager::class.java) ?: return
        runCatching {
            manager.dynamicShortcuts = games.take(4).map { game ->
                ShortcutInfo.Builder(context, "game_${game.id}").setShortLabel(game.title.ifBlank { game.id })
                    .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse("dorrolio://game/${game.id}")).setPackage(context.packageName))
                    .build()
            }
        }
    }
}
