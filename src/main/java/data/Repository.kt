package data

/** The app's central object (the API, the repositories), app.events.RewardManager. */
typealias Repository = app.events.RewardManager
