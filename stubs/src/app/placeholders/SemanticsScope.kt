// Stand-in for a scope that collects packed values by key (internal to Compose ui), as DispatchLambda kinds
// 6, 8 and 13 fill it.
package app.placeholders

class SemanticsScope {
    @JvmField var building: Boolean = false
    @JvmField val values = HashMap<SemanticsKey, Long>()

    companion object {
        fun put(scope: SemanticsScope, key: SemanticsKey, value: Long) {
            scope.values[key] = value
        }
    }
}
