package U4

/** A premium chapter as the premium page names it: app.tournament.PremiumChapter. */
typealias R0_2 = app.tournament.PremiumChapter

/** A premium game as the premium page names it: app.tournament.PremiumGame. */
typealias S0_2 = app.tournament.PremiumGame
