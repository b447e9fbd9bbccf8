/*
 * A session event that carries a single SaveData value.
 */
package app.game.webview

import app.tournament.SaveData

data class Save(val save: SaveData) : SessionEvent
