package app.feed

/** The app's preferences holder (its SharedPreferences are prefs). */
typealias AppPrefs = app.tournament.UserStore
