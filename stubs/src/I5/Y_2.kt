// Stand-in for kotlinx.coroutines' Incomplete job state (internal to the library): b() = isActive,
// d() = its node list (null for a single node or an empty state).
package I5

interface Y_2 {
    fun b(): Boolean

    fun d(): m0_2?
}
