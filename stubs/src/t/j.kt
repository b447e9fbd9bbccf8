// Type name on which the files call no obfuscated member (DESIGN rule 6).
package t

/** AnimationSpec (an Animatable's animation). */
typealias j = androidx.compose.animation.core.AnimationSpec<Any?>
