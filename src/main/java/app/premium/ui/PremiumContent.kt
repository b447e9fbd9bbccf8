package app.premium.ui

import androidx.compose.runtime.Composer
import app.events.RewardManager

// The premium game page's name under this file (PremiumContentKt), as ScreenCallback
// and app.pages.ProfileScreen call it; the page is PremiumScreen.PremiumContent.

/** The premium game page ([PremiumScreen.PremiumContent]); [onPlay] gets the premium game to play. */
@Suppress("UNCHECKED_CAST")
fun PremiumContent(appContainer: RewardManager, gameId: String, onBack: Function0<*>, onPlay: Function1<*, *>, composer: Composer, changed: Int) =
    PremiumScreen.PremiumContent(
        appContainer,
        gameId,
        onBack as? y5.a_2<*> ?: object : y5.a_2<Any?> { override fun invoke(): Any? = onBack() },
        onPlay as? y5.c_2<*, *> ?: object : y5.c_2<Any?, Any?> { override fun invoke(game: Any?): Any? = (onPlay as (Any?) -> Any?)(game) },
        X.o_2.wrap(composer),
        changed,
    )
