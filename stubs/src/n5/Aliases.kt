// Coroutine type names (rule 7). The files write `continuation: n5.c_2` without type arguments far more
// often than with, so c_2 is the non-generic Continuation<Any?>.
package n5

typealias c_2 = kotlin.coroutines.Continuation<Any?>
