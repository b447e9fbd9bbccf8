package app.catalog

import app.game.webview.GameViewManager
import app.tournament.CatalogGame

/** The game views kept ready for the pager (GameViewManager.prefetch). */
typealias PagePrefetcher = GameViewManager

/** The game on pager page [index] of [items]. */
fun gameAt(index: Int, items: List<*>): CatalogGame = items[index] as CatalogGame
