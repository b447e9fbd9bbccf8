// Stand-in for compose-ui's TransformedText (under the short name Y0.C_2), as app/ui/material/TextFieldKt.java builds it:
// a the transformed text (AnnotatedString), b its offset mapping.
package Y0

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

class C_2(@JvmField val a: AnnotatedString, @JvmField val b: OffsetMapping)
