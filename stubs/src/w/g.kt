// Stand-in for a pending bring-into-view request (under the short name w.g): its bounds [a] and the continuation
// [b] that resumes the caller.
package w

class g(@JvmField val a: () -> Any?, @JvmField val b: I5.h_2)
