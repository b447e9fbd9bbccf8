// Type name on which the files call no invented member (DESIGN rule 6).
package app.richtext

typealias TextStyleSpan = androidx.compose.ui.text.SpanStyle
