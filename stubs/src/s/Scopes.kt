package s

/** The obfuscated name of the content scope of AnimatedVisibility. */
typealias r_2 = androidx.compose.animation.AnimatedVisibilityScope
