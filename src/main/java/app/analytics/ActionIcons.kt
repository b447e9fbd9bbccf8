/*
 * Computes a play streak by walking back one day at a time, matching ISO date strings from
 * LocalDate.toString.
 */
package app.analytics

import java.time.LocalDate

object ActionIcons {
    /**
     * Consecutive play days up to today (or up to yesterday while today is not played yet). A
     * shielded day keeps the streak going without counting; Plus also forgives one missed day.
     */
    fun streakFor(days: Set<String>, today: LocalDate, plus: Boolean, shielded: Set<String>): Int {
        var day = if (today.toString() in days) today else today.minusDays(1)
        var count = 0
        var graceLeft = if (plus) 1 else 0
        while (true) {
            val key = day.toString()
            when {
                key in days -> count++
                key in shielded -> {}
                // With Plus, played today and two days ago but missed yesterday: count 1, the
                // grace covers yesterday, count 2, then it stops at the next unplayed, unshielded
                // day. Grace needs count above 0, so it never bridges the starting day.
                graceLeft > 0 && count > 0 -> graceLeft--
                else -> return count
            }
            day = day.minusDays(1)
        }
    }
}
