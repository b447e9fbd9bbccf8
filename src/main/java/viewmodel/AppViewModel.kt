package viewmodel

/** The app object graph, as the Plus sheet knows it (app.main.AppViewModel). */
typealias AppViewModel = app.events.RewardManager
