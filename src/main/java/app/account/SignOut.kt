package app.account

/** Signing out: clears the back stack and returns to Home (ActionRunner kind 1). */
typealias SignOut = app.media.ActionRunner
