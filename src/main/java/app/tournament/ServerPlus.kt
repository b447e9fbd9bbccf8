/*
 * Active flag with optional expiry millis, source and portal URL.
 */
package app.tournament

data class ServerPlus(val active: Boolean, val untilMs: Long?, val source: String?, val portalUrl: String?)
