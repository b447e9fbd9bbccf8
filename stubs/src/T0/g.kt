// Stand-in for compose-ui's AnnotatedString constructor as app/ui/material/TextFieldKt.java calls it
// (obfuscated T0.g(text, spanStyles, $default)): m is its text.
package T0

import androidx.compose.ui.text.AnnotatedString

@Suppress("UNUSED_PARAMETER")
class g(text: String, spanStyles: List<*>?, mask: Int) {
    @JvmField val real = AnnotatedString(text)
    @JvmField val m: String = real.text
}
