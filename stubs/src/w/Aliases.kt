// Type names on which the files call no obfuscated member (DESIGN rule 6).
package w

/** The receiver of a scroll mutation. */
typealias k_2 = androidx.compose.foundation.gestures.ScrollScope

/** Orientation (a drag node's orientation lock). */
typealias V_2 = androidx.compose.foundation.gestures.Orientation
/** The drag detector's no-argument callbacks (should await touch slop, on drag cancel). */
typealias y_2 = Function0<*>
