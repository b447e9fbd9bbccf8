package app.viewmodel

/** The app object graph, as the comments screens know it. */
typealias CommentsViewModel = app.events.RewardManager
