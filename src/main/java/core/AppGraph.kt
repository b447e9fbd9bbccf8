package core

/** The app object graph, as the activity and the application know it. */
typealias AppGraph = app.events.RewardManager
