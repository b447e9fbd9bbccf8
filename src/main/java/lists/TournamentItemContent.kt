package lists

/** The tournament list's rows: SearchResultLambda's tournament row kinds. */
typealias TournamentItemContent = app.tips.SearchResultLambda
