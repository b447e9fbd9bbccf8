package app.preview

import java.io.File

/** A saved capture of a game: the JPEG [file] and when it was written. */
data class CachedPreview(val file: File, val modifiedAt: Long)
