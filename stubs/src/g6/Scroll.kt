// Modifier.verticalScroll with its defaults, for g6.b_2.J (Java can't call the $default form).
package g6

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier

fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
