// Type name on which the files call no member: a suspended waiter (kotlinx.coroutines' CancellableContinuation).
package app.coroutines

typealias SuspendList = kotlinx.coroutines.CancellableContinuation<*>
