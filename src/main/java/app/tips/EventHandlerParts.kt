/*
 * Helpers behind tip and game lists: a toast shortcut, a setter that replaces a state with a
 * function of itself, and function objects for list builders. MessageUpdater rewrites a tip list.
 * ItemContentType and ItemRow supply a game list's content type and row content, and the row
 * reports taps through its callback.
 */
package app.tips

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.tournament.Game
import app.tournament.Message
import runtime.Composer

/** A short toast of the string [resId]. */
fun Context.showToast(resId: Int) = Toast.makeText(this, getString(resId), Toast.LENGTH_SHORT).show()

/** Sets the threads to [update] of their value. */
fun MutableState<Any?>.updateThreads(update: (Any?) -> Any?) {
    // The update sees the current value, and its result replaces that value in one assignment.
    value = update(value)
}

/** Kind 0: puts a just-posted [tip] first in a tip list, in place of an older copy. */
class MessageUpdater(private val tip: Message, private val kind: Int) : (Any?) -> Any? {
    /**
     * A null list counts as empty. Any copy with the tip's id is dropped before the tip is
     * prepended, so [B, A] with a new A becomes [A, B]. Elements that are not Message are kept.
     */
    override fun invoke(threads: Any?): Any? =
        listOf(tip) + (threads as List<*>? ?: emptyList<Any?>()).filter { (it as? Message)?.id != tip.id }
}

/** The content type of each item of a game list: one type per list [kind]. */
class ItemContentType(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    /**
     * The index is ignored, so every row of one list reports its kind as the type.
     */
    override fun invoke(index: Int): Any? = kind
}

/** One game row of a pick list: the [selectedId] game is marked, a tap hands the game's id to [onClick]. */
class ItemRow(
    private val items: List<*>,
    private val selectedId: String?,
    private val onClick: (Any?) -> Any?,
    private val kind: Int,
) : (Any?, Int, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, index: Int, composer: Composer, changed: Int) {
        // The cast throws if the item at this index is not a Game.
        val game = items[index] as Game
        // The selected game gets the card background, and a tap passes only game.id.
        val content: @Composable () -> Unit = {
            Text(
                game.title, color = AppColors.textPrimary,
                modifier = Modifier.fillMaxWidth().background(if (game.id == selectedId) AppColors.card else AppColors.background)
                    .clickable { onClick(game.id) }.padding(16.dp),
            )
        }
        X.runComposable(composer, changed, content)
    }
}
