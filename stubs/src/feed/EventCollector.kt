// Stand-in for the collector of SuspendTask case 5 (see app/settings/EventHub.kt): nothing builds that case,
// so what it does with each event is not rebuilt.
package feed

import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER")
class EventCollector(host: host.EventHost, payload: Any?, first: Any?, second: Any?, third: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw UnsupportedOperationException("the event collector of SuspendTask case 5")
}
