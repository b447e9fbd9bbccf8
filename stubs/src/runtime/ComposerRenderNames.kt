// Readable names of the skip check on runtime.Composer (ScreenComposables.kt), forwarding to X.o_2's.
package runtime

fun Composer.shouldRender(flags: Int, parametersChanged: Boolean): Boolean = X.o_2.wrap(this).shouldRender(flags, parametersChanged)

fun Composer.skipRender() = X.o_2.wrap(this).skipRender()
