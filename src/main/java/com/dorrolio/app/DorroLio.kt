package com.dorrolio.app

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.events.ActivityContent
import link.LinkState

/**
 * The root: AppTheme around feedScreen. Its compiled form, [ActivityContent], reads the link
 * targets from the activity, so this only hands it the composer.
 */
@Composable
fun DorroLio(gameId: MutableState<String?>, challengeId: MutableState<String?>, onLink: (LinkState?) -> Unit) {
    val activity = LocalContext.current as MainActivity
    ActivityContent(activity, 0).invoke(X.o_2.wrap(currentComposer), 0)
}
