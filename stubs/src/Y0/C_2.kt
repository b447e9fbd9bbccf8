// Stand-in for compose-ui's TransformedText (obfuscated Y0.C_2), as app/ui/material/TextFieldKt.java builds it:
// a the transformed text (T0.g), b its offset mapping.
package Y0

import androidx.compose.ui.text.input.OffsetMapping

class C_2(@JvmField val a: T0.g, @JvmField val b: OffsetMapping)
