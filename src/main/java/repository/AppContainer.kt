package repository

/** The app container as app/settings/SuspendTask.kt names it. */
typealias AppContainer = app.events.RewardManager
