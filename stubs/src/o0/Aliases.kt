// Type names on which the files call no obfuscated member (DESIGN rule 6).
package o0

typealias o_2 = androidx.compose.ui.focus.FocusRequester
