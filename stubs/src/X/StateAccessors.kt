// The Java accessor spelling of a state's value, as the Kotlin files call it on MutableState / State.
package X

fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}

fun <T> androidx.compose.runtime.State<T>.getValue(): T = value
