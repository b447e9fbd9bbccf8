package app.main

/** The app object graph, as the feed screens know it. */
typealias MainViewModel = app.events.RewardManager
