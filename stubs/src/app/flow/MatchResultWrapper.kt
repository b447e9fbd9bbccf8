// Stand-in for Kotlin's regex match result (internal to the standard library): the matcher behind it.
package app.flow

class MatchResultWrapper(@JvmField val matcher: java.util.regex.Matcher)
