/*
 * Gives list rows a static formatNumber that forwards to app.common.formatCount.
 */
package app.format

/** The list rows' name for the stats count format ([app.common.formatCount]). */
object Formatters {
    @JvmStatic fun formatNumber(count: Int): String = app.common.formatCount(count)
}
