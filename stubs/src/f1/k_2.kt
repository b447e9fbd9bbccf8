// Type name on which the files call no obfuscated member (DESIGN rule 6).
package f1

/** IntRect (constructed from left, top, right, bottom). */
typealias k_2 = androidx.compose.ui.unit.IntRect
