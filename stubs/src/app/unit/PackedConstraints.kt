// Type name on which the files call no invented member (DESIGN rule 6).
package app.unit

typealias PackedConstraints = androidx.compose.ui.unit.Constraints
