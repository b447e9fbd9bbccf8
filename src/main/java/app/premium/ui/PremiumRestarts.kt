package app.premium.ui

import app.events.RewardManager
import app.tournament.PremiumChapter

/** The restart of PremiumScreen.PremiumContent (variant 0 while loading, 1 once the game shows) with the caller's changed flags. */
@Suppress("UNUSED_PARAMETER")
class PremiumScreenRestart(
    val appContainer: RewardManager,
    val gameId: String,
    val onBack: y5.a_2<*>,
    val onPlay: y5.c_2<*, *>,
    val changed: Int,
    variant: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        PremiumScreen.PremiumContent(appContainer, gameId, onBack, onPlay, composer as X.o_2, X.b_2.B(changed or 1))
        return Unit
    }
}

/** The restart of PremiumScreen.ChapterItem with the caller's changed flags. */
class ChapterItemRestart(
    val chapter: PremiumChapter,
    val showCountdown: Boolean,
    val releaseAt: Long?,
    val nowMillis: Long,
    val changed: Int,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, ignored: Any?): Any? {
        PremiumScreen.ChapterItem(chapter, showCountdown, releaseAt, nowMillis, composer as X.o_2, X.b_2.B(changed or 1))
        return Unit
    }
}
