// Stand-in for a layout node's provided values (internal to Compose ui) as DispatchLambda kind 8 reads them.
package app.arena

class PointerState(@JvmField val entries: Map<*, *>)
