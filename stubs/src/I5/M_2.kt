// Stand-in for kotlinx.coroutines' Empty job state (internal to the library): active or not, with no
// node list.
package I5

class M_2(private val active: Boolean) : Y_2 {
    override fun b(): Boolean = active

    override fun d(): m0_2? = null
}
