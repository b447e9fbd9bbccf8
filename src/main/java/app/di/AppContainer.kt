package app.di

/** The app object graph, as the tips screens know it. */
typealias AppContainer = app.events.RewardManager
