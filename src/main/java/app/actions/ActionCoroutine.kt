/*
 * Packs many unrelated suspend actions into one function object. Each constructor stores its
 * captured values in the arg fields and fixes caseId, and invoke switches on caseId to run the
 * matching private body with its single input. The bodies cast the arg fields back to the types
 * their constructor stored, so a caseId paired with arguments in the wrong order fails with a
 * ClassCastException only when invoke runs. Some bodies build further instances of this class; for
 * example, case 2 creates a case 1 collector for its commands. Most cases return Unit, while cases
 * 13 and 16 return whatever their block returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.actions

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.ScrollCaptureSession
import android.widget.Toast
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.platform.PlatformTextInputSessionScope
import androidx.compose.ui.unit.IntRect
import androidx.lifecycle.Lifecycle
import app.api.ApiClient
import app.api.thumbnailDir
import app.api.thumbnailTimes
import app.catalog.PagePrefetcher
import app.catalog.gameAt
import app.main.MainViewModel
import app.navigation.openRoute
import app.tournament.BlockedUser
import app.tournament.ClaimToken
import app.tournament.SignInCancelled
import app.tournament.SignInFailed
import app.tournament.SignInSucceeded
import app.tournament.Tip
import app.ui.showToast
import app.ui.updateState
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.ct
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Coroutine bodies sharing one class; [caseId] selects the body that runs, the
 * captured values are kept in [state] and [arg1]..[arg4].
 */
class ActionCoroutine : suspend (Any?) -> Any? {
    /**
     * Chooses the body that invoke runs; it is a val, so one instance always runs the same case.
     */
    @JvmField val caseId: Int
    /**
     * Only the prefetch constructor sets this, and case 9 reads it as the current page index.
     */
    @JvmField var state: Int = 0
    @JvmField var arg2: Any? = null
    @JvmField var arg1: Any? = null
    /**
     * The three-argument and four-argument constructors leave arg1, and in the first case also
     * arg2, as null.
     */
    @JvmField val arg3: Any?
    @JvmField val arg4: Any?

    constructor(state: Int, prefetcher: PagePrefetcher, key: Any?, pager: PagerState, items: List<*>) {
        // Case 9 prefetches around the page given by state.
        caseId = 9
        this.state = state
        arg2 = prefetcher
        arg1 = key
        arg3 = pager
        arg4 = items
    }

    /**
     * Case 2 drives upstream into shared according to the policy, and keeps initialValue in arg1
     * to hand to each case 1 collector as its reset value.
     */
    constructor(started: SharingStarted, upstream: Flow<*>, shared: MutableStateFlow<*>, initialValue: Any?) {
        caseId = 2
        arg2 = started
        arg3 = upstream
        arg4 = shared
        arg1 = initialValue
    }

    /**
     * Case 5 loads text for id and passes it to callback, or passes null if the load times out;
     * arg1 stays null.
     */
    constructor(viewModel: MainViewModel, callback: Function1<*, *>, id: String) {
        caseId = 5
        arg3 = viewModel
        arg2 = callback
        arg4 = id
    }

    /**
     * Case 13 runs block while holding the Mutex read from the m field of owner.
     */
    constructor(owner: ct, block: Function2<*, *, *>) {
        caseId = 13
        arg3 = owner
        arg4 = block
    }

    /**
     * This is the general form for bodies that read all four arguments, such as cases 3, 6, 7, 8,
     * 12, 14 and 17; the caller must match the argument order that the chosen body expects.
     */
    constructor(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?, caseId: Int) {
        this.caseId = caseId
        this.arg1 = arg1
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Suits bodies that read only arg2 to arg4, such as cases 0, 1, 4, 11, 15 and the default
     * case.
     */
    constructor(arg2: Any?, arg3: Any?, arg4: Any?, caseId: Int) {
        this.caseId = caseId
        this.arg2 = arg2
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Suits bodies that read only arg3 and arg4, such as cases 10 and 18.
     */
    constructor(arg3: Any?, arg4: Any?, caseId: Int) {
        this.caseId = caseId
        this.arg3 = arg3
        this.arg4 = arg4
    }

    /**
     * Case 16: initializer builds the value for a new session, reference holds the current
     * session, and block consumes that value.
     */
    constructor(initializer: Function1<*, *>, reference: AtomicReference<*>, block: Function2<*, *, *>) {
        caseId = 16
        arg2 = initializer
        arg3 = reference
        arg4 = block
    }

    /**
     * Any caseId outside 0 to 18, including a negative one, falls through to the retry body
     * instead of failing here.
     */
    override suspend fun invoke(input: Any?): Any? = when (caseId) {
        0 -> caseCreateSession(input)
        1 -> caseSetState(input)
        2 -> caseRefresh(input)
        3 -> caseCaptureScroll(input)
        4 -> caseRequestTicket(input)
        5 -> caseLoadTicket(input)
        6 -> caseRoute(input)
        7 -> caseDeleteTip(input)
        8 -> caseUnblock(input)
        9 -> caseSyncGames(input)
        10 -> caseLocked(input)
        11 -> caseLaunch(input)
        12 -> caseFlagged(input)
        13 -> lockAndRun(input)
        14 -> caseSignIn(input)
        15 -> caseSaveBitmap(input)
        16 -> caseSwap(input)
        17 -> caseStateChange(input)
        18 -> caseLoop(input)
        else -> caseRetry(input)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun caseCreateSession(input: Any?): Nothing {
        coroutineScope(
            J.v_2(input as PlatformTextInputSessionScope, arg2 as Function1<*, *>, arg3 as L.d_2, arg4 as L.o_2, null, 3)
                as suspend CoroutineScope.() -> Any?
        )
        // This is reached only if the block returns normally, because the body is typed Nothing
        // and can never yield a value.
        throw F4.q_2(0, 0)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun caseSetState(input: Any?): Any? {
        // Each command is handled separately. START collects upstream into shared until
        // collectLatest cancels it on the next distinct command. STOP leaves the last value in
        // place.
        val shared = arg3 as MutableStateFlow<Any?>
        return when (input as SharingCommand) {
            SharingCommand.START -> (arg2 as Flow<Any?>).collect(shared)
            SharingCommand.STOP -> Unit
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // NO_VALUE means no initial value was given, and a state flow cannot be emptied,
                // so a reset request is refused.
                if (arg4 === NO_VALUE) {
                    throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                }
                // tryEmit on a MutableStateFlow always succeeds, so the initial value is restored
                // without suspending.
                shared.tryEmit(arg4)
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun caseRefresh(input: Any?): Any? {
        val upstream = arg3 as Flow<Any?>
        val shared = arg4 as MutableStateFlow<Any?>
        val started = arg2 as SharingStarted
        // Eagerly collects at once and never stops, ignoring the subscriber count.
        if (started === SharingStarted.Eagerly) {
            upstream.collect(shared)
            return Unit
        }
        // Any policy other than Eagerly or Lazily is driven by its commands. distinctUntilChanged
        // drops repeated commands, and collectLatest cancels the running case 1 collector when a
        // new one arrives, so a STOP ends an active START collection.
        if (started !== SharingStarted.Lazily) {
            started.command(shared.subscriptionCount).distinctUntilChanged()
                .collectLatest(ActionCoroutine(upstream, shared, arg1, 1) as suspend (SharingCommand) -> Unit)
            return Unit
        }
        // Lazily: wait for the first subscriber before collecting
        shared.subscriptionCount.first(L5.r_2(2, null) as suspend (Int) -> Boolean)
        // After the first subscriber arrives, collection continues even if all subscribers later
        // leave.
        upstream.collect(shared)
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun caseCaptureScroll(input: Any?): Any? {
        val rect = arg3 as Rect
        // The platform Rect is converted to a Compose IntRect with the same four edges before it
        // is passed on with the session.
        val bounds = IntRect(rect.left, rect.top, rect.right, rect.bottom)
        val result = (arg1 as P0.d_2).a(arg2 as ScrollCaptureSession, bounds)
        (arg4 as Consumer<Any?>).accept(q0.l_2.u(result))
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun caseRequestTicket(input: Any?): Any? {
        val viewModel = arg3 as MainViewModel
        val id = arg4 as String
        // Any failure becomes a null claim for the callback, but cancellation is rethrown so the
        // coroutine still stops.
        val outcome = try {
            Result.success(viewModel.api.startRun(id))
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            Result.failure(e)
        }
        outcome.exceptionOrNull()?.toString()
        val claim = outcome.getOrNull()
        (arg2 as (ClaimToken?) -> Any?).invoke(claim)
        // Only a claim whose integrity is exactly "request" goes on to polling; a null claim or
        // any other value ends here, after the callback has already run.
        if (claim == null || claim.integrity != "request") {
            return Unit
        }
        val poller = viewModel.poller.value
        // Polling is capped at 15000 ms, and on timeout the null result is simply discarded.
        withTimeoutOrNull(15000L, F.i_2(poller, null, 21) as suspend CoroutineScope.() -> Any?)
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun caseLoadTicket(input: Any?): Any? {
        val viewModel = arg3 as MainViewModel
        // The load runs on IO in the view model's scope rather than as a child of this coroutine,
        // so it keeps running past this body unless it is cancelled explicitly.
        val deferred = viewModel.scope.async(
            Dispatchers.IO,
            block = G.e_2(viewModel, arg4 as String, null, 9) as suspend CoroutineScope.() -> String?
        )
        // Waits at most 1500 ms. A null text means a timeout or a null result from the loader, and
        // cancelling an already finished deferred has no effect.
        val text = withTimeoutOrNull(1500L, C.F_2(deferred, null, 5) as suspend CoroutineScope.() -> String?)
        if (text == null) {
            deferred.cancel()
        }
        (arg2 as (String?) -> Any?).invoke(text)
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun caseRoute(input: Any?): Any? {
        openRoute(arg2 as MainViewModel, arg3 as SnapshotStateList<*>, arg4 as Context, arg1 as String)
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun caseDeleteTip(input: Any?): Any? {
        val context = arg4 as Context
        val tip = arg2 as Tip
        val id = tip.id
        // The tip id is URL-encoded into the path, and any Exception, including one from the state
        // update, shows the failure toast instead of the confirmation.
        try {
            (arg1 as MainViewModel).api.request("DELETE", "/api/v1/tips/" + ApiClient.urlEncode(id), null)
            // The local state changes only after the server call returned without throwing.
            updateState(arg3 as MutableState<Any?>, Y4.m0_2(tip, 2))
            showToast(context, R.string.tips_deleted)
        } catch (e: Exception) {
            showToast(context, R.string.arena_action_failed)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun caseUnblock(input: Any?): Any? {
        val context = arg3 as Context
        val viewModel = arg1 as MainViewModel
        val pending = arg4 as MutableState<Any?>
        val user = arg2 as BlockedUser
        val id = user.id
        try {
            try {
                viewModel.api.request("DELETE", "/api/v1/blocks/" + ApiClient.urlEncode(id), null)
                // The local store is updated only after the server delete returned.
                viewModel.userStore.unblockUser(id)
                Toast.makeText(context, context.getString(R.string.unblocked_toast, user.name), Toast.LENGTH_SHORT).show()
            } catch (e: Exception) {
                Toast.makeText(context, context.getString(R.string.unblock_failed), Toast.LENGTH_SHORT).show()
            }
        } finally {
            // Running in finally means the pending set is rewritten on success, failure and
            // cancellation alike.
            pending.value = k5.z_2.N(pending.value as Set<*>, id)
        }
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun caseSyncGames(input: Any?): Any? {
        val items = arg4 as List<*>
        val pager = arg3 as PagerState
        // For example, with index 0 and a pageCount of 5, the range -1..1 keeps pages 0 and 1;
        // with a pageCount of 1 only page 0 remains. Games that share an id appear once, the
        // earliest page keeping it.
        val index = state
        // the current page and its direct neighbours that exist, one per game id
        val neighbours = ((index - 1)..(index + 1))
            .filter { it >= 0 && it < pager.pageCount }
            .map { gameAt(it, items) }
            .distinctBy { it.id }
        (arg2 as PagePrefetcher).prefetch(arg1, neighbours, gameAt(index, items))
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun caseLocked(input: Any?): Any? {
        val mutex = arg3 as Mutex
        val block = arg4 as G.e_2
        // The lock is held for the whole child scope, so case 10 runs sharing this Mutex execute
        // one after another.
        mutex.withLock {
            coroutineScope(L1.v_2(block, null) as suspend CoroutineScope.() -> Any?)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun caseLaunch(input: Any?): Any? {
        // Main.immediate runs the block without redispatching when the caller is already on the
        // main thread, and passes the caller's scope through as input.
        withContext(
            Dispatchers.Main.immediate,
            J0.n1(
                arg2 as Lifecycle,
                arg3 as Lifecycle.State,
                input as CoroutineScope,
                arg4 as G.e_2,
                null,
                6
            ) as suspend CoroutineScope.() -> Any?
        )
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun caseFlagged(input: Any?): Any? {
        val loading = arg3 as MutableState<Any?>
        // A null game keeps the previous value in arg4, and loading is cleared either way.
        loading.value = true
        val game = (arg1 as MainViewModel).premiumRepository.loadGame(arg2 as String)
        if (game != null) {
            (arg4 as MutableState<Any?>).value = game
        }
        loading.value = false
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun lockAndRun(input: Any?): Any? {
        (input as CoroutineScope).coroutineContext.ensureActive()
        // The lock is taken from the owner's m field, so case 13 instances built for the same
        // owner contend for it together.
        val mutex = (arg3 as ct).m as Mutex
        return mutex.withLock {
            // The block's result becomes the result of this invoke.
            coroutineScope(arg4 as suspend CoroutineScope.() -> Any?)
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private suspend fun caseSignIn(input: Any?): Any? {
        val context = arg3 as Context
        val result = (arg1 as MainViewModel).ticketRepo.signIn(arg2 as Activity)
        when (result) {
            is SignInSucceeded -> Toast.makeText(
                context,
                context.getString(R.string.signin_welcome, G5.g.r0(result.player.name, ' ')),
                Toast.LENGTH_SHORT
            ).show()
            is SignInFailed -> Toast.makeText(context, result.message.message(context), Toast.LENGTH_LONG).show()
            // A cancelled sign-in shows no toast.
            SignInCancelled -> Unit
        }
        (arg4 as MutableState<Any?>).value = false
        return Unit
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun caseSaveBitmap(input: Any?): Any? {
        val bitmap = arg4 as Bitmap
        val name = arg3 as String
        val cache = arg2 as ApiClient
        // For example, the name "abc" gives abc.jpg inside the client's thumbnail directory.
        val file = File(cache.thumbnailDir, name + ".jpg")
        val saved = withContext(
            Dispatchers.IO,
            G.f_2(bitmap, cache, name, file, null, 2) as suspend CoroutineScope.() -> Boolean
        )
        // The bitmap is recycled only after the IO block has returned, because a recycled Bitmap
        // can no longer be written; it is recycled whether or not saving succeeded.
        bitmap.recycle()
        if (saved) {
            // The stored time is the file's modification time, and only successful saves record
            // one.
            cache.thumbnailTimes.put(name, file.lastModified())
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun caseSwap(input: Any?): Any? {
        val reference = arg3 as AtomicReference<j0.r_2?>
        val scope = input as CoroutineScope
        // Fields a and b of the new holder are read back below as the job to cancel and as the
        // value given to block.
        val session = j0.r_2(scope.coroutineContext.job, (arg2 as (CoroutineScope) -> Any?).invoke(scope))
        // a previous session is cancelled and awaited before the new one runs
        val previous = reference.getAndSet(session)
        if (previous != null) {
            // Cancelling and then joining ensures the old block, including its finally, has
            // finished before the new block starts.
            val job = previous.a
            job.cancel()
            job.join()
        }
        try {
            return (arg4 as suspend (Any?) -> Any?).invoke(session.b)
        } finally {
            // The reference is cleared only while it still holds this session. If a newer session
            // has replaced it, compareAndSet fails, the identity check fails too, and the loop
            // stops, leaving the newer session in place.
            while (!reference.compareAndSet(session, null) && reference.get() === session) {
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    private suspend fun caseStateChange(input: Any?): Any? {
        val animatable = arg2 as t.c_2
        // An arg1 equal to the value held in e ends the body without calling c or the listener.
        if (arg1 == animatable.e.value) {
            return Unit
        }
        // The spec and listener are read from their states when this runs, so the latest ones are
        // used.
        animatable.c(arg1, (arg3 as MutableState<Any?>).value as AnimationSpec<Any?>)
        val listener = (arg4 as MutableState<Any?>).value as ((Any?) -> Any?)?
        listener?.invoke(animatable.d())
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun caseLoop(input: Any?): Nothing {
        val scope = input as CoroutineScope
        val scale = Ref.FloatRef()
        // scale starts at 1 and is shared with each frame callback, which can change it between
        // frames.
        scale.element = 1.0f
        while (true) {
            val onFrame = E.y_2(arg3 as MutableState<Any?>, arg4 as InfiniteTransition, scale, scope, 3)
            if (coroutineContext[J0.B0_2.l] != null) {
                throw ClassCastException()
            }
            X.b_2.r(coroutineContext).withFrameNanos(onFrame)
            // a scale of zero pauses the loop until the snapshot flow matches
            if (scale.element == 0.0f) {
                // The wait ends at the first emission that passes the predicate, after which the
                // loop asks for frames again.
                X.b_2.z<Any?>(Y0.l_2(7, scope)).first(t.D_2(2, null) as suspend (Any?) -> Boolean)
            }
        }
    }

    private suspend fun caseRetry(input: Any?): Any? {
        val node = arg2 as w.h_2
        val requests = node.D
        val job = (input as CoroutineScope).coroutineContext.job
        // A cancellation is recorded before it is rethrown, so the finally can pass it to
        // requests.f. On normal completion requests.t() runs first and f receives null.
        var cancellation: CancellationException? = null
        try {
            try {
                node.I = true
                node.A.f(MutatePriority.Default, J.v_2(arg3 as w.G0_2, node, arg4 as w.c_2, job, null, 13))
                requests.t()
            } catch (e: CancellationException) {
                cancellation = e
                throw e
            }
        } finally {
            node.I = false
            requests.f(cancellation)
            node.F = false
        }
        return Unit
    }

}
