/*
 * Holds a blocked user's id, exposed as a plain JVM field, and name.
 */
package app.tournament

data class BlockedUser(@JvmField val id: String, val name: String)
