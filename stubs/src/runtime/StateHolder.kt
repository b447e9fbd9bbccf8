// Readable invented name of the runtime's MutableState (bridge rule 6).
package runtime

typealias StateHolder = androidx.compose.runtime.MutableState<*>
