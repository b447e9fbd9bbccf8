/*
 * Mutable holder of one game view's run tickets and its load flags.
 */
package app.tournament

/** Run tickets of one game view: the running one, a prefetched one and the last finished one. */
class RunState {
    var current: RunTicket? = null
    var pending: RunTicket? = null
    var previous: RunTicket? = null
    var needsLoad = false
    var isLoading = false
    // Elapsed realtime of the last ticket answer.
    var lastRequestAt: Long? = null

    // ViewStateLambda's names for the ticket answer's fields.
    var awaiting: Boolean by this::isLoading
    /**
     * Delegating to a property reference shares one storage: setting lastMissAt sets
     * lastRequestAt, and the same holds for each alias.
     */
    var lastMissAt: Long? by this::lastRequestAt
    var retryRequested: Boolean by this::needsLoad
    var retryTicket: RunTicket? by this::current
    var ticket: RunTicket? by this::pending
}
