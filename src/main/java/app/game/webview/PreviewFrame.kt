package app.game.webview

import java.io.File

/**
 * One preview frame file, tagged with its [version].
 */
data class PreviewFrame(val file: File, val version: Long)
