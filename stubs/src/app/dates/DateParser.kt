// Stand-in for Kotlin's until as DispatchLambda kind 21 calls it: rangeOf(start, end) = start until end.
package app.dates

object DateParser {
    fun rangeOf(start: Int, end: Int): IntRange = start until end
}
