package app.ads

import j0.o_2

class ViewRequesterNode : o_2() {
    var registry: ViewRequesterRegistry? = null

    // Re-register so the node is held only once by the registry.
    override fun A0() {
        val r = registry
        r?.requesters?.k(this)
        r?.requesters?.c(this)
        registry = r
    }

    /**
     * Removes this node from the registry but keeps the registry reference.
     */
    override fun B0() {
        registry?.requesters?.k(this)
    }

    override fun x0() = false
}
