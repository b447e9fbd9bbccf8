package model

/** The server's Plus (its source and end date), as the Plus sheet's membership line names it. */
typealias Subscription = app.tournament.ServerPlusState
