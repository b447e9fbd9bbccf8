// Obfuscated members of Compose layout interfaces as this package's compiled-form files call them
// (bridge stand-ins): Modifier.d = then, BoxWithConstraintsScope.b() = maxHeight in dp.
package app.tournament.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.ui.Modifier

fun Modifier.d(other: Modifier): Modifier = then(other)

fun BoxWithConstraintsScope.b(): Float = maxHeight.value
