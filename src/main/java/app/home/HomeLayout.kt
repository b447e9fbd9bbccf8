package app.home

import androidx.compose.ui.unit.dp

/** Home's layout measures. */
object HomeLayout {
    /** The gap between Home's rows. */
    val spacing = 12.dp
}
