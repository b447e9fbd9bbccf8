// The obfuscated member names that app/arena/SpanContent.kt calls on AnnotatedString and its
// ranges, forwarding to the real members: m = text; a = item, b = start, c = end.
package app.arena

import androidx.compose.ui.text.AnnotatedString

internal val AnnotatedString.m: String get() = text
internal val AnnotatedString.Range<*>.a: Any? get() = item
internal val AnnotatedString.Range<*>.b: Int get() = start
internal val AnnotatedString.Range<*>.c: Int get() = end
