package app.events

/** The list rows' name for the central app object. */
typealias EventBus = RewardManager
