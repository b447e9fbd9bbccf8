// Stand-in for Typography's obfuscated style fields, in the order Typography declares them:
// f = headlineSmall, k = bodyMedium (the two that the files read).
package androidx.compose.material3

import androidx.compose.ui.text.TextStyle

val Typography.f: TextStyle get() = headlineSmall
val Typography.k: TextStyle get() = bodyMedium
