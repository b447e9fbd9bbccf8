// Stand-in for foundation flow-collector lambdas (under the short name J.e0_2): kinds 5 (animate [a] to each value)
// and 6 (track interactions in [a]) are foundation bodies that no job reaches; they are not rebuilt here.
package J

import kotlinx.coroutines.flow.FlowCollector

class e0_2(private val kind: Int, private val a: Any?, private val b: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        throw UnsupportedOperationException("internal collector of Compose foundation ($kind)")
    }
}
