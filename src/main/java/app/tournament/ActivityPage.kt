/*
 * Holds one page of activity items plus the cursor for the next page.
 */
package app.tournament

data class ActivityPage(val items: List<ActivityItem>, val nextCursor: String?)
