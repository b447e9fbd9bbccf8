// Stand-in for coil's image source (under the short name M2.r_2; coil is not served): a buffer, its file system and
// metadata.
package M2

class r_2(@JvmField val a: e6.g, @JvmField val b: Any, @JvmField val c: Any?)
