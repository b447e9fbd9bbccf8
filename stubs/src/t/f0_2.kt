// Type name (DESIGN rule 6): a count kept in an int state.
package t

typealias f0_2 = androidx.compose.runtime.MutableIntState
