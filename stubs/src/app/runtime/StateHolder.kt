// Invented name for a Compose state the compiled-form list lambdas read (rule 6).
package app.runtime

typealias StateHolder<T> = androidx.compose.runtime.MutableState<T>
