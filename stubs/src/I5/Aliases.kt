// Coroutine type names (rule 7).
package I5

typealias w_2 = kotlinx.coroutines.CoroutineScope

/** Job (a job node's parent). */
typealias c0_2 = kotlinx.coroutines.Job
