// Stand-in for a gesture node internal to Compose foundation (under the short name w.h_2), as ActionCoroutine's
// library case 19 reads it: the flags [I] and [F], the mutation runner [A] and the request queue [D].
package w

interface h_2 {
    var I: Boolean
    var F: Boolean
    val A: Mutations
    val D: Requests

    /** f(priority, block) runs a mutation. */
    interface Mutations {
        suspend fun f(priority: androidx.compose.foundation.MutatePriority, block: Any?)
    }

    /** t() takes the next request; f(cause) ends the queue. */
    interface Requests {
        fun t()
        fun f(cause: Throwable?)
    }
}
