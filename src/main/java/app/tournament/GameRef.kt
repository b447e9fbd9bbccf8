/*
 * Lightweight game reference: id, title, emoji, cover colours, optional thumbnail.
 */
package app.tournament

import androidx.compose.ui.graphics.Color

data class GameRef(val id: String, val title: String, val emoji: String, val coverTop: Color, val coverBottom: Color, val thumbnailUrl: String?)
