package L5;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Stand-in for the flow operators holder (under the short name L5.z_2), forwarding to kotlinx.coroutines.flow:
 * f(collector, channel, consume) = emitAll, e(flow) = distinctUntilChanged, h(flow) = first.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class z_2 {
    private z_2() {}

    // consume is ignored, so emitAll always cancels the channel when it ends, which the library's
    // internal emitAll skips when consume is false.
    public static Object f(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        return FlowKt.emitAll(collector, channel, continuation);
    }
    public static Flow e(Flow flow) { return FlowKt.distinctUntilChanged(flow); }
    public static Object h(Flow flow, Continuation continuation) { return FlowKt.first(flow, continuation); }
}
