// Type names on which the files call no obfuscated member (DESIGN rule 6).
package C0

/** The pass of a pointer event (Initial, Main, Final). */
typealias p_2 = androidx.compose.ui.input.pointer.PointerEventPass
