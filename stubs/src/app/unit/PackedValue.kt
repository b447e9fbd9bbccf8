// Stand-in for a packed value (an offset or size as a Long).
package app.unit

class PackedValue(@JvmField val packed: Long)
