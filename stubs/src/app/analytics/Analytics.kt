// Stand-in for the obfuscated Kotlin collections helpers as app.analytics.Analytics names them.
package app.analytics

object Analytics {
    /** listOf(id). */
    @JvmStatic
    fun idList(id: String): List<String> = listOf(id)
}
