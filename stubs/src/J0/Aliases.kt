// Type names on which the files call no obfuscated member (DESIGN rule 6).
package J0

/** The soft keyboard's controller (LocalSoftwareKeyboardController.current, null where there is none). */
typealias X0_2 = androidx.compose.ui.platform.SoftwareKeyboardController?
