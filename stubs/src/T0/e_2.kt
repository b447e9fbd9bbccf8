// Type name on which the files call no obfuscated member but the ones in app/arena/SpanContentNames.kt.
package T0

/** AnnotatedString.Range (an inline content range: item, start, end). */
typealias e_2 = androidx.compose.ui.text.AnnotatedString.Range<*>
