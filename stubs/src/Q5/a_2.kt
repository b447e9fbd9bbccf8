// Type name on which the files call no obfuscated member (DESIGN rule 6): the continuation that waits
// for a Mutex (obfuscated Q5.a_2).
package Q5

typealias a_2 = kotlinx.coroutines.CancellableContinuation<Unit>
