// Type name on which the files call no member: a coroutine scope (DESIGN rule 6).
package app.coroutines

typealias WorkScope = kotlinx.coroutines.CoroutineScope
