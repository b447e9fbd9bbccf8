// Type name on which the files call no obfuscated member (DESIGN rule 6).
package J0

/** The receiver of a platform text-input session. */
typealias Z_2 = androidx.compose.ui.platform.PlatformTextInputSessionScope
