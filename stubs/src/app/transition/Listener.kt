// Stand-in for a listener that CleanupAction kind 7 removes from its set; nothing of it is called.
package app.transition

open class Listener
