// Type names on which the files call no obfuscated member but the ones in app/arena/SpanContentNames.kt
// (DESIGN rule 6).
package T0

/** AnnotatedString (a text with its inline content ranges). */
typealias g = androidx.compose.ui.text.AnnotatedString
