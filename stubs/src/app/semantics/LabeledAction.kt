// Type name on which the files call no invented member (DESIGN rule 6).
package app.semantics

typealias LabeledAction = androidx.compose.ui.semantics.AccessibilityAction<() -> Boolean>
