package T4

/** The app object as the premium page names it: app.events.RewardManager. */
typealias o_2 = app.events.RewardManager
