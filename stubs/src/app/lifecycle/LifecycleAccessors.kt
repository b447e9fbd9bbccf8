// Active challenge accessor as CleanupAction kind 6 spells it: setCurrent = the flow's value setter.
package app.lifecycle

fun <T> kotlinx.coroutines.flow.MutableStateFlow<T>.setCurrent(value: T) {
    this.value = value
}
