// Invented name for the runtime's Updater: set(composer, value, setter) applies a layout node property (X.b_2.y).
package app.runtime

object Updater {
    @JvmStatic fun set(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) =
        X.b_2.y(composer, value, setter)
}
