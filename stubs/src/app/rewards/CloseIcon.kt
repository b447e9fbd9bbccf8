// Material icon as ScreenComposables.kt names it: getCloseIcon() = the filled Close.
package app.rewards

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

fun getCloseIcon() = Icons.Filled.Close
