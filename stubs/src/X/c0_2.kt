// Type name on which the files call no obfuscated member (DESIGN rule 6).
package X

/** MutableIntState (a retry counter that a click bumps). */
typealias c0_2 = androidx.compose.runtime.MutableIntState
