package app.home

/** The bottom bar's tabs. */
typealias Tab = app.arena2.MainTab
