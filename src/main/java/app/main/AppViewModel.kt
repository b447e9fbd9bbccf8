package app.main

/** The app object graph, as the tournament screens know it. */
typealias AppViewModel = app.events.RewardManager
