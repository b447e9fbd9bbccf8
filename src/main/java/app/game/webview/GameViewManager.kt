package app.game.webview

import android.content.Context
import android.content.MutableContextWrapper
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.events.CacheSaver
import app.events.GameEventHandler
import app.events.ScreenCallback
import app.flow.FlowCollectorAction
import app.settings.AdLoader
import app.tournament.CatalogGame
import app.tournament.UserStore
import com.dorrolio.app.DorroLioApp

/**
 * Owns one [GameWebController] per featured game and decides which of them is in
 * the foreground.
 */
class GameViewManager(
    app: DorroLioApp,
    val host: UserStore,
    val onGameOver: GameEventHandler,
    val ticketLoader: AdLoader,
    val onRewardedRequest: GameEventHandler,
    val onPlacement: GameEventHandler,
    val onEmpty: ScreenCallback,
    val onTick: CacheSaver,
    val saveTokenLoader: AdLoader,
    val onSave: CacheSaver,
    val onRewardClaim: AdLoader,
) {
    /**
     * One wrapper shared by every controller created below.
     */
    val contextWrapper = MutableContextWrapper(app)
    val appContext: Context = app.applicationContext

    // Keyed by game id.
    val views = SnapshotStateMap<String, GameWebController>()
    var currentGameId: String? = null

    var paused = false
    @JvmField var hidden = false
    var ready = true

    // Set by the latest sync; only this owner may clear the selection.
    var owner: Any? = null

    /** Puts the selected game's view in the foreground and every other one in the background. */
    fun refreshVisibility() {
        views.values.forEach {
            // Game ids are unique keys, so at most one view is in the foreground, and none while
            // hidden or not ready.
            it.setForeground(ready && !hidden && it.game.id == currentGameId)
        }
    }

    /** [prefetch] as EffectTask kind 4 names it. */
    fun bind(owner: Any?, feature: List<CatalogGame>, selectedGame: CatalogGame?) = prefetch(owner, feature, selectedGame)

    /**
     * Reconcile the view map with the current featured list, then reselect.
     * Views whose game left the list or changed its URL are destroyed; missing
     * views are created, the selected game's first.
     */
    fun prefetch(owner: Any?, feature: List<CatalogGame>, selectedGame: CatalogGame?) {
        // Recorded first, so a clear from any earlier caller is ignored from now on.
        this.owner = owner

        val byId = feature.associateBy { it.id }

        // A missing game gives a null URL, which never equals the view's URL. So removed games and
        // URL changes are both dropped.
        val dropIds = views.filter { (id, view) -> byId[id]?.url != view.game.url }.keys
        // Removing first means a game whose URL changed gets a fresh controller below.
        dropIds.forEach { views.remove(it)?.destroy() }

        val selected = selectedGame?.let { listOf(it) } ?: emptyList()
        // The selected game is created first, even when it is not in the featured list.
        val ordered = selected.plus(feature.filter { it.id != selectedGame?.id })
        ordered.forEach {
            if (!views.containsKey(it.id)) {
                // Any controller state change recomputes visibility for all views.
                views[it.id] = GameWebController(
                    game = it,
                    context = contextWrapper,
                    ticketLoader = ticketLoader,
                    saveTokenLoader = saveTokenLoader,
                    messageHandler = { c, m -> FlowCollectorAction(5, this)(c, m) },
                )
            }
        }

        // A null selection sends every view to the background.
        currentGameId = selectedGame?.id
        refreshVisibility()
    }

    /** The view for [game], if it exists and still points at the game's URL. */
    fun findView(game: CatalogGame): GameWebController? =
        views[game.id]?.takeIf { it.game.url == game.url }

    /** Clears the selection, but only for the owner of the latest sync. */
    fun onOwnerDestroyed(owner: Any) {
        // Identity check: an owner replaced by a newer sync cannot clear the selection.
        if (owner !== this.owner) return
        currentGameId = null
        refreshVisibility()
        onEmpty()
    }
}
