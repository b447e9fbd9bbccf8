// Invented name for Kotlin's require failure.
package app.errors

object Preconditions {
    @JvmStatic fun fail(message: String): Nothing = throw IllegalArgumentException(message)
}
