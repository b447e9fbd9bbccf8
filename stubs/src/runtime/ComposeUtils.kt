// Stand-in for the runtime's Updater.set and updateChangedFlags (forwards to X.b_2).
package runtime

object ComposeUtils {
    @JvmStatic fun updateNode(composer: androidx.compose.runtime.Composer, value: Any?, setter: Function2<*, *, *>) = X.b_2.y(composer, value, setter)
    @JvmStatic fun updateChangedFlags(flags: Int): Int = X.b_2.B(flags)
    @JvmStatic fun changedFlags(flags: Int): Int = X.b_2.B(flags)
}
