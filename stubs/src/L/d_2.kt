// Stand-in for the legacy platform text-input service adapter (internal to Compose foundation), as a
// type that ActionCoroutine's library case 0 hands on; no member of it is called.
package L

abstract class d_2
