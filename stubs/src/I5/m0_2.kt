// Stand-in for kotlinx.coroutines' NodeList (internal to the library): the list head of a job's
// nodes, as a type that I5.g0_2 names.
package I5

open class m0_2 : N5.j()
