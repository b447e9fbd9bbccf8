// Stand-in for Play Integrity's service exception (under the short name K4.a_2; an ApiException): its status [l]
// with the error code l (-19: the token provider is no longer valid and must be prepared again).
package K4

class a_2(@JvmField val l: Status) : Exception("Integrity API error (${l.l})") {
    class Status(@JvmField val l: Int)
}
