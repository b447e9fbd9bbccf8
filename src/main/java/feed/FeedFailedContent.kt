/*
 * Item content that draws ArenaFailed with the captured scope and repository and an empty string,
 * whatever item scope it is given.
 */
package feed

import app.tips.ArenaComposables
import data.Repository
import kotlinx.coroutines.CoroutineScope

/** The feed failed to load (kind 0): the Arena's load-failed row, whose retry reloads it in [scope]. */
class FeedFailedContent(val kind: Int, val scope: CoroutineScope, val repository: Repository) : (Any?, X.o_2, Int) -> Unit {
    override fun invoke(itemScope: Any?, composer: X.o_2, changed: Int) {
        X.runComposable(composer, changed) { ArenaComposables.ArenaFailed(scope, repository, "") }
    }
}
