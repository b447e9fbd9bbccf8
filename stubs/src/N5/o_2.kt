// Stand-in for the removal marker of kotlinx.coroutines' lock-free linked list (internal, under the short name
// N5.o_2): it wraps the node that followed the removed one.
package N5

class o_2(@JvmField val a: j)
