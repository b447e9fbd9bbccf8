/*
 * Increments rather than toggles, so each retry gives a value the counter has never held, even
 * after many retries.
 */
package Y4

import androidx.compose.runtime.MutableIntState

/** Kind 6: the premium page's retry, counting [counter] up so that its load effect runs again. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun Z_2(counter: MutableIntState, kind: Int): y5.a_2<Any?> = object : y5.a_2<Any?> {
    override fun invoke(): Any? {
        counter.intValue++
        return Unit
    }
}
