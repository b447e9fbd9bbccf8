// Stand-in for the legacy text-input method request (internal to Compose foundation), as a type that
// ActionCoroutine's library case 0 hands on; no member of it is called.
package L

abstract class o_2
