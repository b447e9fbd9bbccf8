package app.share

import ads.UiActionTask
import android.content.Context
import app.model.Game

/** Copies [game]'s link to the clipboard and says so (UiActionTask kind 4). */
fun copyGameLink(context: Context, game: Game) = UiActionTask(4, context, game, {}).invoke()
