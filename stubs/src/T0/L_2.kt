// Stand-in for compose-ui's TextStyle under its obfuscated name (no obfuscated member is called).
package T0

typealias L_2 = androidx.compose.ui.text.TextStyle
