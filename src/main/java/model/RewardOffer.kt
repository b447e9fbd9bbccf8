package model

/** A sponsor reward offer: the reward pool, app.tournament.RewardPool. */
typealias RewardOffer = app.tournament.RewardPool

/** The answer to an offer's claim (status and code), app.tournament.RewardClaim. */
typealias RewardProgress = app.tournament.RewardClaim

/** The tournament list's live, starting soon and just ended groups, app.schedule.TournamentGroups. */
typealias TournamentGroups = app.schedule.TournamentGroups
