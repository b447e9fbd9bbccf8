// Type name on which the files call no obfuscated member (DESIGN rule 6).
package t

/** InfiniteTransition (the transition whose frame loop runs). */
typealias E_2 = androidx.compose.animation.core.InfiniteTransition
