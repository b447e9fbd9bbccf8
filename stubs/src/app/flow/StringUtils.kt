// Stand-in for Kotlin's CharSequence.trim() as compiled-form code names it (StringsKt).
package app.flow

object StringUtils {
    @JvmStatic fun trim(text: CharSequence): CharSequence = text.trim()
}
