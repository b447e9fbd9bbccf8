// Type names on which the files call no obfuscated member (rule 6). Kotlin files use these both
// with and without type arguments; a typealias is one or the other: these are generic.
package X

typealias X_2<T> = androidx.compose.runtime.MutableState<T>
typealias L0_2<T> = androidx.compose.runtime.State<T>
