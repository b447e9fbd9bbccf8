// Stand-in for a key of a scope's packed values (SemanticsScope.put).
package app.placeholders

class SemanticsKey(@JvmField val name: String)
