// Stand-ins for coil's image request and results (under the short name X2.*; coil is not served): a request's
// context [g.a]; a result j is a success p_2 (image a) or an error c_2 (fallback image a), each with its
// request b.
package X2

interface g {
    val a: Any?
}

interface j

class p_2(@JvmField val a: Any?, @JvmField val b: g) : j

class c_2(@JvmField val a: Any?, @JvmField val b: g) : j
