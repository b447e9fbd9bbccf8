// Stand-in for a set of listeners (CleanupAction kind 7 removes one).
package app.transition

class ListenerSet {
    @JvmField val listeners: MutableList<Listener> = ArrayList()
}
