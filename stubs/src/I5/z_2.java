package I5;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

/**
 * Stand-in for the coroutine builders holder. u(scope, context, block, mask) = launch$default (mask bit 0:
 * context defaulted, bit 1: start defaulted); d(scope, context, block, mask) = async$default;
 * i(millis, continuation) = delay; C(millis, block, continuation) = withTimeoutOrNull;
 * B(context, continuation, block) = withContext; j_2 = the empty active job state; m(o) = an object's
 * hex address (as a job's toString shows it).
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class z_2 {
    private z_2() {}

    public static final M_2 j_2 = new M_2(true);

    public static String m(Object o) {
        return Integer.toHexString(System.identityHashCode(o));
    }

    public static Job u(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        // A null context also falls back to EmptyCoroutineContext here, whereas launch$default
        // with mask bit 0 clear passes it on and fails its non-null check; bit 1 is ignored
        // because start is always DEFAULT.
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.launch(scope, ctx, CoroutineStart.DEFAULT, (Function2) block);
    }
    public static Deferred d(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        CoroutineContext ctx = (mask & 1) != 0 || context == null ? EmptyCoroutineContext.INSTANCE : context;
        return BuildersKt.async(scope, ctx, CoroutineStart.DEFAULT, (Function2) block);
    }
    public static Object i(long millis, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }
    public static Object C(long millis, Object block, Continuation continuation) {
        return kotlinx.coroutines.TimeoutKt.withTimeoutOrNull(millis, (Function2) block, continuation);
    }
    public static Object B(CoroutineContext context, Continuation continuation, Object block) {
        return BuildersKt.withContext(context, (Function2) block, continuation);
    }

    /** newCoroutineContext(scope, context) */
    public static CoroutineContext v(CoroutineScope scope, CoroutineContext context) {
        return kotlinx.coroutines.CoroutineContextKt.newCoroutineContext(scope, context);
    }
    /** cancel(scope, cause) */
    public static void f(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }
    /** coroutineScope(block) */
    public static Object h(Object block, Continuation continuation) {
        return kotlinx.coroutines.CoroutineScopeKt.coroutineScope((Function2) block, continuation);
    }
}
