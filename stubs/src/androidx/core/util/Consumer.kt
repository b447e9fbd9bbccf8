// Stand-in for androidx.core.util.Consumer (not served).
package androidx.core.util

fun interface Consumer<T> {
    fun accept(value: T)
}
