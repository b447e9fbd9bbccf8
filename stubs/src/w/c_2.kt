// Stand-in for a gesture node's event internal to Compose foundation (under the short name w.c_2), a type that
// ActionCoroutine's library case 19 hands on; no member of it is called.
package w

abstract class c_2
