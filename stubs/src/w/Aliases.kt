// Type names on which the files call no obfuscated member (DESIGN rule 6).
package w

/** The receiver of a scroll mutation. */
typealias k_2 = androidx.compose.foundation.gestures.ScrollScope
