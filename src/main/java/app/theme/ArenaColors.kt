package app.theme

/** The Arena's colours: the app's (AppColors). */
typealias ArenaColors = AppColors
