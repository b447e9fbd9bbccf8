/*
 * The activity's root composable. It reports a notification tap, whether it came in the launch
 * intent or a later one, through onLink, then draws ActivityContent for the activity. The effect
 * checks the current intent once and then listens for new intents until it leaves the composition.
 */
package com.dorrolio.app

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.core.util.Consumer
import app.events.ActivityContent
import link.LinkState

/** The intent extra a notification's tap carries: what it is about. */
const val EXTRA_NOTIFICATION = "com.dorrolio.app.NOTIFICATION"

/**
 * The root: AppTheme around feedScreen. Its compiled form, [ActivityContent], reads the link
 * targets from the activity, so this only hands it the composer; a notification's tap, in the
 * launch intent or a new one, is reported through [onLink].
 */
@Composable
fun DorroLio(gameId: MutableState<String?>, challengeId: MutableState<String?>, onLink: (LinkState?) -> Unit) {
    // The context must be MainActivity; any other context throws a ClassCastException.
    val activity = LocalContext.current as MainActivity
    // rememberUpdatedState keeps the latest onLink without restarting the effect. The extra is
    // removed once read, so the same intent is never reported twice.
    val report = rememberUpdatedState { intent: Intent? ->
        intent?.getStringExtra(EXTRA_NOTIFICATION)?.let { target ->
            intent.removeExtra(EXTRA_NOTIFICATION)
            onLink(LinkState(target))
        }
    }
    DisposableEffect(activity) {
        // The launch intent is checked once, when the effect starts for this activity.
        report.value(activity.intent)
        val listener = Consumer<Intent> { report.value(it) }
        activity.addOnNewIntentListener(listener)
        // Removing the listener on dispose stops a left composition from still getting intents.
        onDispose { activity.removeOnNewIntentListener(listener) }
    }
    ActivityContent(activity, 0).invoke(X.o_2.wrap(currentComposer), 0)
}
