package app.api

// The preview cache (DorroLioApi kind 26) under the name the capture reads it by.
typealias ThumbnailStore = DorroLioApi

/** When each game's preview was last written (by game id). */
val DorroLioApi.capturedAt: MutableMap<String, Long> get() = thumbnailTimes
