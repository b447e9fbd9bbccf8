// Stand-in for a flow predicate lambda of kotlinx.coroutines (under the short name L5.r_2); kind 2: a subscription
// count above zero (SharingStarted.Lazily waits for the first subscriber).
package L5

@Suppress("FunctionName", "UNUSED_PARAMETER")
fun r_2(kind: Int, completion: Any?): suspend (Int) -> Boolean = { it > 0 }
