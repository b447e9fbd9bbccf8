// Stand-in for a completion result (kotlin.Result in compiled form): a value, or the failure when ok is false.
package app.coroutines

class ChannelResult(@JvmField val value: Any?, @JvmField val ok: Boolean)
