/*
 * Bundles several unrelated suspend bodies into one callable. Each instance stores a case number
 * and six untyped slots, and invoke dispatches on the case to a private routine that casts the
 * slots back to the types it expects. The named secondary constructors fix the case number and
 * slot layout for the report, event-collection, mutation and gesture cases. The generic
 * constructors take the case number from the caller, who must fill the slots in the order that
 * case reads them. Several routines write their results into Compose MutableState holders supplied
 * by the caller, and only cases 0, 1, 8, 9 and the default use the invoke argument.
 */
package app.settings

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.getpingplay.app.R
import feed.EventCollector
import host.EventHost
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import repository.AppContainer
import tips.ReportReason
import tips.Tip
import tips.TipEntry
import ui.LoadFailed
import ui.LoadState
import ui.Loaded
import ui.Loading
import ui.StateUpdate
import ui.UiUtils

/**
 * A value of the wrong type in a slot is not caught at construction; the cast fails only when the
 * case runs, and generic casts such as MutableState<LoadState> are not checked at all.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask private constructor(
    val caseId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val value: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Gesture layout with case 10: there is no branch for 10, so runDefaultCase handles it and
     * reads the pointer scope, press handler and three optional callbacks from first through
     * fifth.
     */
    constructor(
        pointerScope: PointerInputScope,
        pressHandler: Function3<*, *, *, *>,
        firstCallback: Function1<*, *>?,
        secondCallback: Function1<*, *>?,
        thirdCallback: Function1<*, *>?,
    ) : this(10, pointerScope, pressHandler, firstCallback, secondCallback, thirdCallback, null)

    /**
     * Report layout with case 2: the container goes into value rather than first, so runThirdCase
     * finds the tip in first and the context in fifth.
     */
    constructor(
        container: AppContainer,
        tip: Tip,
        reason: ReportReason,
        details: String,
        tipsState: MutableState<*>,
        context: Context,
    ) : this(2, tip, reason, details, tipsState, context, container)

    /**
     * Event-collection layout with case 5: the payload is stored in value and passed to
     * EventCollector between the host and the three states.
     */
    constructor(
        container: AppContainer,
        host: EventHost,
        payload: Any?,
        primaryState: MutableState<*>,
        secondaryState: MutableState<*>,
        tertiaryState: MutableState<*>,
    ) : this(5, container, host, primaryState, secondaryState, tertiaryState, payload)

    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        caseId: Int,
    ) : this(caseId, first, second, third, fourth, fifth, null)

    /**
     * Leaves first null, so any case whose routine casts first to a non-null type, such as
     * runFirstCase or runEighthCase, would fail that cast if built this way.
     */
    constructor(
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Any?,
        caseId: Int,
    ) : this(caseId, null, second, third, fourth, fifth, null)

    /**
     * Mutation layout with case 9: the holder object goes into fourth and the block into fifth,
     * matching what runTenthCase reads.
     */
    constructor(
        mutatorMutex: t.J_2,
        block: suspend () -> Any?,
    ) : this(9, null, null, null, mutatorMutex, block, null)

    /**
     * Cases 0, 8, 9 and the default cast the argument to a coroutine scope, case 1 casts it to a
     * response, and the other cases ignore it; any caseId outside 0..9 runs the pointer-gesture
     * routine.
     */
    override suspend fun invoke(scope: Any?): Any? =
        when (caseId) {
            0 -> runFirstCase(scope as CoroutineScope)
            1 -> runSecondCase(scope as T2.q_2)
            2 -> runThirdCase()
            3 -> runFourthCase()
            4 -> runFifthCase()
            5 -> runSixthCase()
            6 -> runSeventhCase()
            7 -> runEighthCase()
            8 -> runNinthCase(scope as CoroutineScope)
            9 -> runTenthCase(scope as CoroutineScope)
            else -> runDefaultCase(scope as CoroutineScope)
        }

    /**
     * When first's Ref holds a consumer, the routine sends it the scale value from fifth's
     * application context and launches a child coroutine from that flow. It then suspends in the
     * recomposer's effect context until that block finishes. The finally block cancels the job and
     * removes the lifecycle observer on normal return, cancellation or exception.
     */
    private suspend fun runFirstCase(scope: CoroutineScope): Any? {
        val observer = fourth as LifecycleEventObserver
        val owner = third as LifecycleOwner
        var scaleJob: Job? = null
        try {
            val consumer = (first as Ref.ObjectRef<*>).element as J0.H0_2?
            // Push the current scale to the consumer and keep it updated while recomposing
            scaleJob = if (consumer != null) {
                val scaleFlow = J0.r1_2.a((fifth as View).context.applicationContext)
                consumer.l.i((scaleFlow.value as Number).toFloat())
                scope.launch(block = F.i_2(scaleFlow, consumer, null, 5))
            } else {
                null
            }
            val recomposer = second as Recomposer
            withContext(
                recomposer.effectCoroutineContext,
                J.v_2(recomposer, X.s0_2(recomposer, null), X.b_2.r(coroutineContext), null, 6),
            )
        } finally {
            // scaleJob is still null if there was no consumer or if an exception came before the
            // launch, so the call is null-safe.
            scaleJob?.cancel()
            owner.lifecycle.removeObserver(observer)
        }
        return Unit
    }

    /**
     * The Refs in second and fourth keep state across calls. second's element is replaced by what
     * T2.n_2.c returns for the old element, the response held in fourth and this response. A
     * non-null result is used, after fourth is set to fetcher.i of it. Otherwise the body is
     * buffered and returned only if it is non-empty; an empty body gives null.
     */
    private suspend fun runSecondCase(response: T2.q_2): Any? {
        val cacheResponseRef = fourth as Ref.ObjectRef<Any?>
        val snapshotRef = second as Ref.ObjectRef<Any?>
        val fetcher = third as T2.n_2
        val url = fetcher.a
        snapshotRef.element = T2.n_2.c(
            fetcher,
            snapshotRef.element as N2.h_2?,
            cacheResponseRef.element as T2.q_2?,
            response,
        )
        val snapshot = snapshotRef.element
        // Serve from the written snapshot when there is one
        if (snapshot != null) {
            cacheResponseRef.element = fetcher.i(snapshot as N2.h_2)
            val source = fetcher.h(snapshotRef.element!! as N2.h_2)
            val contentType = (cacheResponseRef.element as T2.q_2?)?.d?.a()
            return O2.i_2(source, T2.n_2.f(url, contentType), M2.h_2.NETWORK)
        }
        // A response without a body ends the case with IllegalStateException, not with a null
        // result.
        val body = response.e ?: throw IllegalStateException("body == null")
        val buffer = Z5.l_2.y(body) as e6.g
        if (buffer.m > 0L) {
            return O2.i_2(
                M2.r_2(buffer, fetcher.e(), null),
                T2.n_2.f(url, response.d.a()),
                M2.h_2.NETWORK,
            )
        }
        return null
    }

    /**
     * The thanks toast shows only after both the report call and the state update succeed. Any
     * Exception from either is caught and turned into the failure toast.
     */
    private suspend fun runThirdCase(): Any? {
        val context = fifth as Context
        val tip = first as Tip
        try {
            (value as AppContainer).api.reportTip(tip.id, second as ReportReason, third as String)
            UiUtils.update(fourth as MutableState<*>, StateUpdate(tip, 1))
            UiUtils.toast(context, R.string.tips_report_thanks)
        } catch (e: Exception) {
            UiUtils.toast(context, R.string.arena_action_failed)
        }
        return Unit
    }

    private suspend fun runFourthCase(): Any? {
        val state = fifth as MutableState<LoadState>
        if (state.value !is Loaded) {
            state.value = Loading
        }
        // For example, if the state was Loaded(old) and load throws, it stays Loaded(old). From an
        // empty start it goes Loading, then LoadFailed. Loading is skipped when data already
        // exists, so a refresh does not hide it.
        state.value = try {
            Loaded((second as AppContainer).api.load(third as String, fourth as String))
        } catch (e: Exception) {
            // Keep already loaded data on failure
            if (state.value is Loaded) state.value else LoadFailed
        }
        return Unit
    }

    /**
     * A blank query searches at once. A non-blank query waits 300 ms first, and cancelling the
     * coroutine during that wait means the search never runs. Unlike runFourthCase, a failure
     * replaces loaded results with LoadFailed.
     */
    private suspend fun runFifthCase(): Any? {
        val query = fifth as MutableState<String>
        val state = fourth as MutableState<LoadState>
        if (state.value !is Loaded) {
            state.value = Loading
        }
        // Debounce non-blank queries
        if (!query.value.isBlank()) {
            delay(300L)
        }
        state.value = try {
            // query.value is read again after the delay, so the search uses whatever the state
            // holds at that moment, with 30 as the third argument.
            Loaded((second as AppContainer).api.search(query.value, third as String, 30))
        } catch (e: Exception) {
            LoadFailed
        }
        return Unit
    }

    /**
     * SharedFlow collection never completes normally, so this routine suspends until its coroutine
     * is cancelled.
     */
    private suspend fun runSixthCase(): Any? {
        val hub = (first as AppContainer).eventHub
        val collector = EventCollector(
            second as EventHost,
            value,
            third as MutableState<*>,
            fourth as MutableState<*>,
            fifth as MutableState<*>,
        )
        (hub.events as SharedFlow<*>).collect(collector)
    }

    /**
     * Returns at once if the lifecycle is already destroyed. The state ordinal picks the start and
     * cancel events: STARTED (ordinal 3) maps to ON_START and ON_STOP, and ordinals 0 and 1 leave
     * both null. The continuation is handed to the observer, so the routine waits until the
     * observer resumes it or the coroutine is cancelled.
     */
    private suspend fun runSeventhCase(): Any? {
        val lifecycle = second as Lifecycle
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return Unit
        }
        val launchedJob = Ref.ObjectRef<Any?>()
        val observer = Ref.ObjectRef<Any?>()
        // launchedJob and observer are holders shared with the suspension. The finally block
        // cancels whatever Job launchedJob holds and removes the registered observer, however the
        // wait ends.
        try {
            val state = third as Lifecycle.State
            val scope = fourth as CoroutineScope
            val block = fifth as G.e_2
            suspendCancellableCoroutine<Any?> { continuation ->
                val startEvent = when (state.ordinal) {
                    2 -> Lifecycle.Event.ON_CREATE
                    3 -> Lifecycle.Event.ON_START
                    4 -> Lifecycle.Event.ON_RESUME
                    else -> null
                }
                val cancelEvent = when (state.ordinal) {
                    2 -> Lifecycle.Event.ON_DESTROY
                    3 -> Lifecycle.Event.ON_STOP
                    4 -> Lifecycle.Event.ON_PAUSE
                    else -> null
                }
                val mutex = Mutex()
                val eventObserver = androidx.lifecycle.I_2(
                    startEvent,
                    launchedJob,
                    scope,
                    cancelEvent,
                    continuation,
                    mutex,
                    block,
                )
                observer.element = eventObserver
                lifecycle.addObserver(eventObserver)
            }
        } finally {
            (launchedJob.element as Job?)?.cancel()
            (observer.element as LifecycleObserver?)?.let { lifecycle.removeObserver(it) }
        }
        return Unit
    }

    /**
     * A true skip flag consumes one run: the flag is reset and nothing is fetched. On success,
     * entries become T2.g.u of entry.initial and the list, and the failure flag clears. A failure
     * sets the flag only when no entries are held, so a failed refresh leaves shown entries and
     * the flag unchanged.
     */
    private suspend fun runEighthCase(): Any? {
        val failedState = fifth as MutableState<Boolean>
        val entriesState = fourth as MutableState<Any?>
        val entry = third as TipEntry
        val skipState = first as MutableState<Boolean>
        // Skip a single load when requested
        if (skipState.value) {
            skipState.value = false
            return Unit
        }
        val container = second as AppContainer
        val result = runCatching {
            container.tipRepository.api.fetchEntries(entry.id) as List<*>
        }
        result.onSuccess { list ->
            entriesState.value = T2.g.u(entry.initial, list)
            failedState.value = false
        }
        if (result.exceptionOrNull() != null && (entriesState.value as List<*>?) == null) {
            failedState.value = true
        }
        return Unit
    }

    /**
     * Loops until the channel is closed, launching one child coroutine per pass for the newer of
     * the received element and one extra pending element. With a, b and c queued, the first pass
     * launches for b and the second for c, so a is skipped.
     */
    private suspend fun runNinthCase(scope: CoroutineScope): Any? {
        val channel = second as Channel<Any?>
        for (element in channel) {
            // Prefer the newest pending element
            val latest = channel.tryReceive().getOrNull() ?: element
            scope.launch(
                block = L.c_2(latest, third as t.c_2, fourth as MutableState<*>, fifth as MutableState<*>, null, 17),
            )
        }
        return Unit
    }

    /**
     * If the current holder's b ranks above Default in MutatePriority order (UserInput or
     * PreventUserInput), the call throws CancellationException and the block never runs. Otherwise
     * the new mutator replaces the holder and the old holder's job is cancelled.
     */
    private suspend fun runTenthCase(scope: CoroutineScope): Any? {
        val mutatorMutex = fourth as t.J_2
        // The scope must carry a Job; without one, the !! throws here.
        val job = scope.coroutineContext[Job]!!
        val mutator = t.I_2(job)
        val current = mutatorMutex.a
        // Take over the mutator slot, cancelling the previous holder
        outer@ while (true) {
            val previous = current.get() as t.I_2?
            if (previous != null) {
                val priority = MutatePriority.Default
                if (priority.compareTo(previous.b) < 0) {
                    throw CancellationException("Current mutation had a higher priority")
                }
            }
            // A failed compareAndSet retries while the slot still holds previous. If another
            // mutator took the slot in the meantime, the outer loop reads it again and rechecks
            // its priority.
            do {
                if (current.compareAndSet(previous, mutator)) {
                    if (previous != null) {
                        previous.a.cancel(C0.A_2("Mutation interrupted", 2))
                    }
                    break@outer
                }
            } while (current.get() === previous)
        }
        // The slot is claimed before lock() is called, so a newer caller can cancel this one while
        // it is still waiting for the lock. The slot is cleared before unlock runs.
        val mutex = mutatorMutex.b
        val block = fifth as suspend () -> Any?
        mutex.lock()
        try {
            try {
                return block()
            } finally {
                // Release the slot unless another mutation already replaced it
                while (!current.compareAndSet(mutator, null) && current.get() === mutator) {
                }
            }
        } finally {
            mutex.unlock()
        }
    }

    /**
     * Builds w.Y_2 from the pointer scope and passes it, with the handler and callbacks, to
     * awaitEachGesture. That call repeats once per gesture until the pointer-input coroutine is
     * cancelled.
     */
    private suspend fun runDefaultCase(scope: CoroutineScope): Any? {
        val pointerScope = first as PointerInputScope
        val pressScope = w.Y_2(pointerScope)
        pointerScope.awaitEachGesture(
            w.B0_2(
                scope,
                second as Function3<*, *, *, *>,
                third as Function1<*, *>?,
                fourth as Function1<*, *>?,
                fifth as Function1<*, *>?,
                pressScope,
                null,
            ),
        )
        return Unit
    }
}
