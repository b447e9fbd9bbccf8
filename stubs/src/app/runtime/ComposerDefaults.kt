// Invented name for Composer.Companion as compiled-form code reads it: Empty, the "nothing remembered" marker.
package app.runtime

object ComposerDefaults {
    @JvmField val Empty: Any = androidx.compose.runtime.Composer.Empty
}
