// Type name on which the files call no obfuscated member (rule 6): an int state (a list's reload key).
package X

typealias c0_2 = androidx.compose.runtime.MutableIntState
