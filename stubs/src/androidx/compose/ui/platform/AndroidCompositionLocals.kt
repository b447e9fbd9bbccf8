// Stand-in for the Android-only composition locals of androidx.compose.ui.platform, which
// Compose desktop lacks; host.ComposeHost provides LocalContext with the Activity.
package androidx.compose.ui.platform

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.compose.runtime.staticCompositionLocalOf

val LocalContext = staticCompositionLocalOf<Context> { error("LocalContext not provided") }

/** The Activity's decor view (host.ComposeHost provides it). */
val LocalView = staticCompositionLocalOf<View> { error("LocalView not provided") }

/** The Activity's resource configuration (host.ComposeHost provides it). */
val LocalConfiguration = staticCompositionLocalOf<Configuration> { error("LocalConfiguration not provided") }
