// Stand-in for coil's fetch result from a source (under the short name O2.i_2; coil is not served): source,
// mime type and where it came from.
package O2

class i_2(@JvmField val a: Any, @JvmField val b: String?, @JvmField val c: M2.h_2)
