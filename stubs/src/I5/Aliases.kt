// Coroutine type names.
package I5

/** Job (a job node's parent). */
typealias c0_2 = kotlinx.coroutines.Job
