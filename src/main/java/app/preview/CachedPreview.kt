package app.preview

// A saved capture of a game (the JPEG and when it was written) is the preview frame.
typealias CachedPreview = app.game.webview.PreviewFrame
