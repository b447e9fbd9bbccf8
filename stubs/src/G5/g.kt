// Stand-in for the Kotlin text holder (under the short name G5.g), forwarding to kotlin.text:
// r0(text, delimiter) = substringBefore(delimiter).
package G5

object g {
    @JvmStatic fun r0(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}
