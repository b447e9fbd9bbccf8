// Type name on which the files call no invented member (DESIGN rule 6).
package app.semantics

typealias SemanticsReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver
