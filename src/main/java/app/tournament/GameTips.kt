/*
 * Pairs an optional game reference with an untyped list of threads.
 */
package app.tournament

data class GameTips(val game: GameRef?, val threads: List<Any>)
