// Stand-in for a frame awaiter of BroadcastFrameClock (private to Compose runtime): the frame block it runs.
package app.runtime

class ListenerToken(@JvmField val onFrame: (Long) -> Any?)
