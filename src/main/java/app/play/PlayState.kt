package app.play

/** Load state of a game page (also named app.game.webview.PageState). */
enum class PlayState { Loading, Ready, Error, Crashed }
