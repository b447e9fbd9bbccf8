/*
 * Back-stack key for one tip thread, equal when threadId matches.
 */
package app.arena2

data class TipThread(val threadId: String) : ItemKey
