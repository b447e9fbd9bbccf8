package model

/** An activity item as the list-entry row (PlusScreenLambda kind 1) names it. */
typealias ListEntry = app.tournament.ActivityItem
