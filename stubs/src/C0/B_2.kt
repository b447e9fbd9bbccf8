// Type name on which the files call no obfuscated member (rule 6).
package C0

typealias B_2 = androidx.compose.ui.input.pointer.PointerInputScope
