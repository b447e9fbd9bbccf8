// Type name on which the files call no obfuscated member but a (app/settings/BridgeNames.kt) (DESIGN rule 6).
package X

/** Recomposer (a window's recomposer). */
typealias t0_2 = androidx.compose.runtime.Recomposer
