package app.premium.ui

import androidx.compose.runtime.Composable

/** The premium page's header ([PremiumHeader]), as the premium list's items name it. */
@Composable
fun renderPremiumHeader() = PremiumHeader()

/** [observeViewAttach], [renderPremiumHeader] and [NewChapterBadge] as ScreenComposables.kt calls them, flat form. */
fun observeViewAttach(changed: Int, composer: androidx.compose.runtime.Composer) = X.runComposable(composer, changed) { observeViewAttach() }

fun renderPremiumHeader(changed: Int, composer: androidx.compose.runtime.Composer) = X.runComposable(composer, changed) { renderPremiumHeader() }

fun renderNewChapterBadge(changed: Int, composer: androidx.compose.runtime.Composer) = X.runComposable(composer, changed) { NewChapterBadge() }
