/*
 * Runs the bodies of many unrelated suspend lambdas in one SuspendLambda subclass, with caseIndex
 * choosing the body and receiver, firstArg and secondArg holding either captured values or the
 * lambda's own argument. invoke asks create for a fresh instance bound to the call's argument and
 * continuation, then starts it by passing a Unit result to invokeSuspend. Each body is a state
 * machine on label. Before a suspending call it stores label and whatever it must keep into the
 * fields. It returns COROUTINE_SUSPENDED to pause, and on the next invokeSuspend call it resumes
 * past the call with the awaited value in result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "EXPOSED_SUPER_CLASS")

package app.ads

import F4.q_2
import G.d_2
import G.g
import I5.K_2
import I5.z_2
import J0.a0_2
import J0.m0_2
import J0.z0_2
import J2.u_2
import L5.j
import L5.y_2
import N.A_2
import N.M_2
import X.T_2
import X.s0_2
import android.app.Activity
import android.net.Uri
import android.view.ActionMode
import android.view.InputEvent
import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.TextToolbarStatus
import app.api.ApiClient
import app.events.EventDebouncer
import app.feed.AppPrefs
import app.feed.Game
import app.feed.GameBanner
import app.feed.PendingEvent
import app.feed.TokenFetcher
import app.home.Tab
import app.main.MainViewModel
import app.ui.UiText
import com.getpingplay.app.R
import com.google.android.gms.internal.ads.Df
import h0.n_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import s.o_2
import t.e0_2
import t.f0_2
import w.l_2

/**
 * Suspend lambda body shared by several coroutines; [caseIndex] selects which one runs.
 */
class CoroutineBody(
   @JvmField var receiver: Any?,
   @JvmField var firstArg: Any?,
   @JvmField val secondArg: Any?,
   completion: Continuation<Any?>?,
   @JvmField val caseIndex: Int,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
   /**
    * 0 means the body has not run yet; a body sets it just before each suspending call, and any
    * value the body does not expect throws IllegalStateException.
    */
   @JvmField var label: Int = 0

   /**
    * Leaves receiver null; create uses this form where receiver is either unused at start or
    * filled in right after construction.
    */
   constructor(firstArg: Any?, secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
      this(null, firstArg, secondArg, completion, caseIndex)

   /**
    * Leaves receiver and firstArg null, for bodies that read only secondArg at start and reuse the
    * other two as storage across suspensions.
    */
   constructor(secondArg: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
      this(null, null, secondArg, completion, caseIndex)

   /**
    * On label 0 a body checks result, reads its inputs and makes a suspending call; a
    * COROUTINE_SUSPENDED from that call is passed straight back, and the resumed call takes the
    * later label with the awaited value or failure in result.
    */
   public override fun invokeSuspend(result: Result<Any?>): Any? {
      when (caseIndex) {
         0 -> {            // bring a child's bounds into view, queued with the other pending requests
            // done stays Unit unless the wait on the queued request is still open, in which case
            // it becomes COROUTINE_SUSPENDED.
            var done: Any? = Unit
            val node = receiver as g
            if (label == 0) {
               result.getOrThrow()
               val responder = node.z
               val childCoords = firstArg as LayoutCoordinates
               val boundsSource = secondArg as () -> Rect?
               val boundsLambda = d_2(node, childCoords, boundsSource)
               // label is set before any wait so that a resume only rethrows a failure and
               // returns; the lambda is called once here to decide whether anything needs
               // queueing.
               label = 1
               // Only non-null bounds for which responder.K0(bounds, responder.H) is false lead to
               // a queued request; every other case ends at once with Unit.
               val bounds = boundsLambda.invoke() as Rect?
               var outcome: Any?
               if (bounds != null && !responder.K0(bounds, responder.H)) {
                  // cont is what this coroutine parks on; cont.r() later reports
                  // COROUTINE_SUSPENDED while cont is still open, and the body passes that on.
                  val cont = I5.h_2(1, A0.d_2.K(this))
                  cont.s()
                  // The request pairs the bounds lambda with cont; the walk below reads them back
                  // from each queued entry as a and b.
                  val request = w.g(boundsLambda, cont)
                  val queue = responder.D
                  val requests = queue.l
                  // The bounds are read again; if they have become null since the check, cont is
                  // resumed with Unit right away and nothing enters the queue.
                  val requestBounds = boundsLambda.invoke() as Rect?
                  if (requestBounds == null) {
                     cont.g(done)
                  } else {
                     // The handler built from the queue and the request is registered on cont
                     // before the request is placed in the list.
                     cont.v(e0_2(8, queue, request))
                     // The walk starts at range.m and moves down to range.l, so the newest entries
                     // are compared first.
                     val range = d3.a_2.P(0, requests.n)
                     val first = range.l
                     var index = range.m
                     // walk back from the newest request; insert after the first one whose bounds contain the new ones
                     run insert@{
                        if (first <= index) {
                           while (true) {
                              // Entries whose lambda now gives null bounds are skipped without
                              // comparison.
                              val existing = (requests.l[index] as w.g).a.invoke() as Rect?
                              if (existing != null) {
                                 val overlap = requestBounds.d(existing)
                                 // When d gives back the new bounds unchanged, the request goes
                                 // right after this entry. Example: with three entries and a match
                                 // at index 2, index becomes 3 and the request is appended at the
                                 // end.
                                 if (overlap == requestBounds) {
                                    index++
                                    requests.a(index, request)
                                    return@insert
                                 }
                                 // When the result equals neither rectangle, every entry from the
                                 // end of the list down to this index, this one included, gets t
                                 // with the same exception, and the walk goes on toward the front.
                                 if (overlap != existing) {
                                    val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                    var last = requests.n - 1
                                    if (index <= last) {
                                       while (true) {
                                          (requests.l[last] as w.g).b.t(cause)
                                          if (last == index) break
                                          last--
                                       }
                                    }
                                 }
                              }
                              if (index == first) break
                              index--
                           }
                        }
                        // Reached only when no entry matched, an empty list included; the request
                        // then becomes the first element.
                        requests.a(0, request)
                     }
                     // L0 is called only while responder.I is false, and only after the list
                     // already holds the new request.
                     if (!responder.I) responder.L0()
                  }
                  outcome = cont.r()
                  // A cont that was already resumed ends the body with Unit rather than with its
                  // own value.
                  if (outcome !== COROUTINE_SUSPENDED) outcome = done
               } else {
                  outcome = done
               }
               // Only an open cont makes the body report suspension, so the caller waits until
               // cont is resumed.
               if (outcome === COROUTINE_SUSPENDED) done = COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return done
         }
         1 -> {            // store the awaited value in the state
            val state: MutableState<Any?>
            val value: Any?
            if (label != 0) {
               if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               state = receiver as MutableState<Any?>
               value = result.getOrThrow()
            } else {
               result.getOrThrow()
               state = firstArg as MutableState<Any?>
               // secondArg goes to J.Z_2.v along with this continuation; whatever it yields, at
               // once or on resume, is written to the state.
               val manager = secondArg as M_2
               // The state is kept in receiver because the resume path reads it from there.
               receiver = state
               label = 1
               value = J.Z_2.v(manager, this)
               if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            state.setValue(value)
            return Unit
         }
         2 -> {            // for each signal from the channel, send the pending global snapshot apply notifications
            val channel: ReceiveChannel<Any?>
            if (label != 0) {
               if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               channel = receiver as ReceiveChannel<Any?>
            } else {
               result.getOrThrow()
               // create leaves receiver and firstArg empty for this body; they are then used to
               // hold the channel and its iterator across suspensions.
               channel = secondArg as Channel<Any?>
            }
            try {
               val iterator: K5.b_2
               var hasNext: Any?
               if (label == 0) {
                  iterator = K5.b_2(channel as Channel<Any?>)
                  receiver = channel
                  firstArg = iterator
                  label = 1
                  // b suspends until it can tell whether another element exists; an answer that
                  // arrives later comes in through result.
                  hasNext = iterator.b(this)
                  if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
               } else {
                  iterator = firstArg as K5.b_2
                  hasNext = result.getOrThrow()
               }
               while (hasNext as Boolean) {
                  // Only the arrival of an element matters; c takes it and the value is dropped.
                  iterator.c() as Unit
                  z0_2.b.set(false)
                  // The check of n_2.i.h runs while holding n_2.b, but n_2.a() runs after the lock
                  // is released and only when h() was true.
                  val pending = synchronized(n_2.b) {
                     val snapshot = n_2.i.h
                     snapshot != null && snapshot.h()
                  }
                  if (pending) n_2.a()
                  receiver = channel
                  firstArg = iterator
                  label = 1
                  hasNext = iterator.b(this)
                  if (hasNext === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
               }
            } catch (e: Throwable) {
               // the channel is cancelled with the failure before it is rethrown
               val cause = e as? CancellationException
                  ?: CancellationException("Channel was consumed, consumer had failed").apply { initCause(e) }
               channel.c(cause)
               throw e
            }
            // When the loop ends because b gave false, c is called with null, so every exit from
            // this body, normal or failing, passes through c on the channel.
            channel.c(null)
            return Unit
         }
         3 -> {            // run the image request on the loader's context and await its result
            val request = secondArg as X2.g
            val loader = firstArg as u_2
            val value: Any?
            if (label != 0) {
               if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               value = result.getOrThrow()
            } else {
               result.getOrThrow()
               val scope = receiver as CoroutineScope
               // The deferred is started in scope with the context read from loader.a.c and runs a
               // block built from the loader and the request.
               val deferred = z_2.d(scope, loader.a.c.getValue() as CoroutineContext, F.i_2(loader, request, null, 6), 2)
               // The scope is needed only to start the deferred, so receiver is cleared before
               // waiting.
               receiver = null
               label = 1
               // y waits on the deferred; COROUTINE_SUSPENDED or the finished value is returned as
               // is, and a resumed value arrives through result.
               value = deferred.y(this)
            }
            return value
         }
         4 -> {            // load the image through the handler when one is set, else execute it, then publish the state
            val node = firstArg as K2.i_2
            val input = secondArg as K2.c_2
            val imageResult: Any?
            val owner: K2.i_2
            if (label != 0) {
               // Label 1 is the resume of the handler path; its value is already a state and goes
               // straight to k.
               if (label == 1) {
                  val loadedState = result.getOrThrow() as K2.h_2
                  K2.i_2.k(node, loadedState)
                  return Unit
               }
               if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               owner = receiver as K2.i_2
               imageResult = result.getOrThrow()
            } else {
               result.getOrThrow()
               val handler = node.A
               // With a handler set, the request is built with true and the handler produces the
               // state itself; without one, it is built with false and the loader's result is
               // turned into a state below.
               if (handler != null) {
                  val request = K2.i_2.j(node, input.b, true)
                  val imageLoader = input.a
                  label = 1
                  val loaded = handler.a(imageLoader, request, this)
                  if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                  K2.i_2.k(node, loaded as K2.h_2)
                  return Unit
               }
               val request = K2.i_2.j(node, input.b, false)
               val imageLoader = input.a
               // node is kept in receiver because the label 2 resume reads the owner from there.
               receiver = node
               label = 2
               imageResult = (imageLoader as u_2).b(request, this)
               if (imageResult === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
               owner = node
            }
            val state: K2.h_2
            val image = imageResult as X2.j
            // A p_2 result becomes a K2.g state built from its a, b.a and owner.z; a c_2 result
            // becomes a K2.e_2 whose first part is null when its a is null; any other result
            // throws q_2.
            if (image is X2.p_2) {
               state = K2.g(d3.a_2.h(image.a, image.b.a, owner.z), image)
            } else {
               if (image !is X2.c_2) throw q_2(0, 0)
               val fallback = image.a
               state = K2.e_2(if (fallback != null) d3.a_2.h(fallback, image.b.a, owner.z) else null, image)
            }
            K2.i_2.k(node, state)
            return Unit
         }
         5 -> {            // produce the flow into a channel and emit everything it receives
            if (label == 0) {
               result.getOrThrow()
               val scope = receiver as CoroutineScope
               val collector = firstArg as FlowCollector<Any?>
               val flow = secondArg as M5.f_2
               val context = flow.l
               val capacity = flow.m
               // A capacity of Channel.OPTIONAL_CHANNEL becomes Channel.BUFFERED before the
               // channel is made; any other value, such as 0 or 64, is passed on unchanged.
               val channelCapacity = if (capacity == Channel.OPTIONAL_CHANNEL) Channel.BUFFERED else capacity
               val overflow = flow.n
               val start = CoroutineStart.ATOMIC
               val block = M5.e_2(flow, null, 0)
               val channel = h4.a_2.c(channelCapacity, 4, overflow)
               // The producer runs in scope combined with the flow's context l, as its own
               // coroutine, joined to this one only by the channel.
               val producerContext = z_2.v(scope, context)
               val producer = K5.p_2(producerContext, channel)
               // With CoroutineStart.ATOMIC the producer block starts even if its job is cancelled
               // before it is dispatched.
               producer.j0(start, producer, block)
               label = 1
               // The body stays suspended until everything the producer sends has been emitted to
               // collector.
               if (L5.z_2.f(collector, producer, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         6 -> {            // collect the snapshot flow of the state
            if (label == 0) {
               result.getOrThrow()
               val scope = receiver as CoroutineScope
               val state = firstArg as State<*>
               val flow = X.b_2.z(A_2(state, 1))
               val target = secondArg as t.c_2
               // The collector gets both target and scope, and collection lasts as long as this
               // body stays suspended in flow.r.
               val collector = J.e0_2(5, target, scope)
               label = 1
               if (flow.r(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         7 -> {            // show or refresh the text toolbar for the current selection
            val done = Unit
            val manager = secondArg as M_2
            val cutAction: N.K_2?
            val copyAction: N.K_2?
            var canPaste = false
            // On resume, the copy and cut actions come back from receiver and firstArg, and the
            // clip in result decides paste; first entry works these out directly.
            if (label != 0) {
               if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               cutAction = firstArg as N.K_2?
               copyAction = receiver as N.K_2?
               val clip = result.getOrThrow() as m0_2?
               canPaste = clip != null && clip.a.description.hasMimeType("text/*")
            } else {
               result.getOrThrow()
               // Nothing is shown when manager.i() is false, or when a field state exists whose q
               // holds false.
               if (!manager.i()) return done
               val fieldState = manager.d
               if (fieldState != null && !(fieldState.q.getValue() as Boolean)) return done
               // k().b is the selection range; copy needs T0.K_2.b to be false for it, and cut
               // also needs manager.h().
               copyAction = if (!T0.K_2.b(manager.k().b)) N.K_2(manager, 1) else null
               cutAction = if (!T0.K_2.b(manager.k().b) && manager.h()) N.K_2(manager, 2) else null
               // Paste is only considered when manager.h() is true and a clipboard is set;
               // otherwise canPaste stays false.
               if (manager.h()) {
                  val clipboard = manager.h
                  if (clipboard != null) {
                     receiver = copyAction
                     firstArg = cutAction
                     label = 1
                     val primaryClip = (clipboard as J0.g).a.a.primaryClip
                     val clip = if (primaryClip != null) m0_2(primaryClip) else null
                     canPaste = clip != null && clip.a.description.hasMimeType("text/*")
                  }
               }
            }
            val pasteAction = if (canPaste) N.K_2(manager, 3) else null
            // Select-all appears while T0.K_2.c of the range differs from the text length; the
            // last action needs manager.h() with T0.K_2.b true for the range.
            val selectAllAction = if (T0.K_2.c(manager.k().b) != manager.k().a.m.length) N.K_2(manager, 4) else null
            val emptySelectionAction = if (manager.h() && T0.K_2.b(manager.k().b)) N.K_2(manager, 0) else null
            val toolbar = manager.j_2
            if (toolbar != null) {
               val fieldState = manager.d
               val rect: Rect
               if (fieldState != null) {
                  // When the field state's p is true, the rectangle falls back to Rect.e, as it
                  // does with no field state at all.
                  val layoutState = if (!fieldState.p) fieldState else null
                  if (layoutState != null) {
                     // The range packs start in the upper 32 bits and end in the lower 32, each
                     // mapped through manager.b.b. Example: 0x0000000300000007 gives a raw start
                     // of 3 and a raw end of 7.
                     val startOffset = manager.b.b((manager.k().b shr 32).toInt())
                     val endOffset = manager.b.b((manager.k().b and 0xffffffffL).toInt())
                     // Positions from P are packed as float bits, x in the upper half and y in the
                     // lower; a missing field state or coordinates gives 0L, which unpacks to 0.0f
                     // for both.
                     val startPosition = manager.d?.c()?.P(manager.j(true)) ?: 0L
                     val endPosition = manager.d?.c()?.P(manager.j(false)) ?: 0L
                     // top of each selection end: the line's top as a packed offset, converted to root coordinates
                     val startCoordinates = manager.d?.c()
                     val startTop = if (startCoordinates != null) {
                        val layout = layoutState.d()
                        val lineTop = if (layout != null) layout.a.c(startOffset).b else 0.0f
                        // The line top is packed with x set to 0f, mapped through P, and only the
                        // lower half, the mapped y, is kept.
                        Float.fromBits((startCoordinates.P((0.0f.toRawBits().toLong() shl 32)
                              or (lineTop.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
                     } else {
                        0.0f
                     }
                     val endCoordinates = manager.d?.c()
                     val endTop = if (endCoordinates != null) {
                        val layout = layoutState.d()
                        val lineTop = if (layout != null) layout.a.c(endOffset).b else 0.0f
                        Float.fromBits((endCoordinates.P((0.0f.toRawBits().toLong() shl 32)
                              or (lineTop.toRawBits().toLong() and 0xffffffffL)) and 0xffffffffL).toInt())
                     } else {
                        0.0f
                     }
                     val startX = (startPosition shr 32).toInt()
                     val endX = (endPosition shr 32).toInt()
                     // Example: start x 120f and end x 10f give left 10f and right 120f, so a
                     // selection made backwards still yields a rectangle with left at most right.
                     val left = Math.min(Float.fromBits(startX), Float.fromBits(endX))
                     val right = Math.max(Float.fromBits(startX), Float.fromBits(endX))
                     val top = Math.min(startTop, endTop)
                     // bottom is the larger y of the two ends; layoutState.a.g_2.a() times 25 is
                     // added to it when the rectangle is built.
                     val bottom = Math.max(Float.fromBits((startPosition and 0xffffffffL).toInt()),
                        Float.fromBits((endPosition and 0xffffffffL).toInt()))
                     rect = Rect(left, top, right, layoutState.a.g_2.a() * 25 + bottom)
                  } else {
                     rect = Rect.e
                  }
               } else {
                  rect = Rect.e
               }
               val platformToolbar = toolbar as a0_2
               val callback = platformToolbar.c
               // Every callback field is set before the action mode is started or invalidated, so
               // the menu built from it sees the new rectangle and actions.
               callback.m = rect
               callback.n = copyAction
               callback.o = cutAction
               callback.p = pasteAction
               callback.q = selectAllAction
               callback.r = emptySelectionAction
               val actionMode = platformToolbar.b
               // With no action mode yet, a floating one is started from platformToolbar.a and the
               // status becomes Shown; an existing one gets invalidate, which makes Android
               // rebuild its menu from the callback.
               if (actionMode == null) {
                  platformToolbar.d = TextToolbarStatus.Shown
                  platformToolbar.b = platformToolbar.a.startActionMode(L0.a_2(callback), ActionMode.TYPE_FLOATING)
               } else {
                  actionMode.invalidate()
               }
            }
            return done
         }
         8 -> {            // collect the flow; the call only ends by cancellation, so it always reports suspension
            if (label == 0) {
               result.getOrThrow()
               val scope = receiver as CoroutineScope
               val flow = (firstArg as MutableInteractionSource).a
               val target = secondArg as SnapshotStateList<Any?>
               // The target list and the scope both go into the collector for the interaction
               // flow.
               val collector = J.e0_2(6, target, scope)
               label = 1
               y_2.j(flow, collector, this)
               return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         9 -> {            // resolve the code through the api, null on failure
            val outcome: Result<String?>
            if (label != 0) {
               if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               // A failure delivered on resume is caught as well, so the caller sees null rather
               // than an exception.
               outcome = try {
                  Result.success(result.getOrThrow() as String?)
               } catch (e: Throwable) {
                  Result.failure(e)
               }
            } else {
               // A failure passed in at start is rethrown here, because this call sits outside the
               // try.
               result.getOrThrow()
               val viewModel = firstArg as MainViewModel
               val code = secondArg as String
               outcome = try {
                  val api = viewModel.api
                  receiver = null
                  label = 1
                  val value = api.resolve(code, this)
                  if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                  Result.success(value as String?)
               } catch (e: Throwable) {
                  Result.failure(e)
               }
            }
            // Example: resolve returning "abc" gives "abc"; resolve throwing any Throwable gives
            // null.
            return outcome.getOrNull()
         }
         10 -> {            // run the block, then cancel the scope
            if (label == 0) {
               result.getOrThrow()
               val block = receiver as (Any?, Any?) -> Any?
               val value = firstArg
               label = 1
               // The block receives firstArg and this continuation; the scope is handled only
               // after the block finishes, at once or on resume.
               if (block.invoke(value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            // A failure from the block, thrown or delivered on resume, skips this call and leaves
            // the scope as it was.
            z_2.f(secondArg as CoroutineScope, U.a_2())
            return Unit
         }
         11 -> {            // collect the snapshot flow of the producer with the action
            if (label == 0) {
               result.getOrThrow()
               val scope = receiver as CoroutineScope
               // A new holder is made on every run, so nothing it keeps carries over between runs.
               val holder = kotlin.jvm.internal.w_2()
               val flow = X.b_2.z(firstArg as () -> Any?)
               val action = secondArg as (Any?, Any?) -> Any?
               val collector = j(2, holder, scope, action)
               label = 1
               if (flow.r(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         12 -> {            // call the handler with the node's state and the scope
            if (label == 0) {
               result.getOrThrow()
               val scope = receiver as CoroutineScope
               val handler = firstArg as y5.f_2<Any?, Any?, Any?, Any?>
               // handler.a gets n of the U.m_2 first, then the scope that create put in receiver.
               val state = (secondArg as U.m_2).n
               label = 1
               if (handler.a(state, scope, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         13 -> {            // call the handler with the node's state and both values of the pair
            if (label == 0) {
               result.getOrThrow()
               // receiver holds the lambda's own argument, which must be a Pair whose first
               // element is the scope; the second is passed through.
               val pair = receiver as Pair<*, *>
               val scope = pair.first as CoroutineScope
               val value = pair.second
               val handler = firstArg as y5.g<Any?, Any?, Any?, Any?, Any?>
               val state = (secondArg as U.m_2).n
               label = 1
               if (handler.b(state, scope, value, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         14 -> {            // after 2 s, send the pending event for the key if sending is enabled
            val key = secondArg as String
            val done = Unit
            val debouncer = firstArg as EventDebouncer
            if (label != 0) {
               // Label 2 is the resume after send; a failure there is dropped just like one thrown
               // by the call itself.
               if (label != 1) {
                  if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  try {
                     result.getOrThrow()
                  } catch (e: Throwable) {
                     // a failed send is ignored
                  }
                  return done
               }
               // A failure during the wait, such as cancellation, is rethrown here, and the key
               // then stays in both maps.
               result.getOrThrow()
            } else {
               result.getOrThrow()
               label = 1
               if (z_2.i(2000L, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            (debouncer.jobs as HashMap<String, Any?>).remove(key)
            // The key leaves jobs and pending before the enabled check, so an event is discarded
            // when sending is off. Example: an event for "x" queued while sending is disabled is
            // gone once the 2000 ms pass.
            val event = (debouncer.pending as HashMap<String, Any?>).remove(key) as PendingEvent?
            if (event == null || !(debouncer.isEnabled as () -> Boolean).invoke()) return done
            try {
               val api = debouncer.api as ApiClient
               receiver = null
               label = 2
               if (api.send(event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } catch (e: Throwable) {
               // a failed send is ignored
            }
            return done
         }
         15 -> {            // fetch a token, retrying once with a fresh provider on error code -19; null on failure
            var outcome: Result<String?>
            if (label == 2) {
               outcome = try {
                  Result.success(result.getOrThrow() as String?)
               } catch (e: Throwable) {
                  Result.failure(e)
               }
            } else {
               if (label == 0) {
                  result.getOrThrow()
                  val fetcher = firstArg as TokenFetcher
                  val purpose = secondArg as String
                  outcome = try {
                     receiver = null
                     label = 1
                     // This is the first attempt; a failure from it, thrown now or delivered on
                     // resume with label 1, is held in outcome rather than thrown.
                     val token = TokenFetcher.fetch(fetcher, purpose, this)
                     if (token === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                     Result.success(token as String?)
                  } catch (e: Throwable) {
                     Result.failure(e)
                  }
               } else if (label == 1) {
                  outcome = try {
                     Result.success(result.getOrThrow() as String?)
                  } catch (e: Throwable) {
                     Result.failure(e)
                  }
               } else throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               val fetcher = firstArg as TokenFetcher
               val purpose = secondArg as String
               val error = outcome.exceptionOrNull()
               if (error != null) {
                  outcome = try {
                     // Only a K4.a_2 whose l.l equals -19 leads to a retry; any other error is
                     // rethrown inside the try and so lands back in outcome unchanged.
                     if (error !is K4.a_2 || error.l.l != -19) throw error
                     // The retry sees provider as null, while the first attempt ran with the
                     // earlier value.
                     fetcher.provider = null
                     receiver = null
                     label = 2
                     val token = TokenFetcher.fetch(fetcher, purpose, this)
                     if (token === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                     Result.success(token as String?)
                  } catch (e: Throwable) {
                     Result.failure(e)
                  }
               }
            }
            outcome.exceptionOrNull()?.toString()
            // Example: a first fetch that fails with -19 followed by a retry returning "t1" gives
            // "t1"; a failed retry, or any other first error, gives null.
            return outcome.getOrNull()
         }
         16 -> {            // collect the flow, switching context unless it is empty
            val scope = secondArg as ProduceStateScope<Any?>
            val flow = firstArg as Flow<Any?>
            val context = receiver as CoroutineContext
            if (label == 0) {
               result.getOrThrow()
               // With EmptyCoroutineContext the flow is collected right here into scope; any other
               // context runs a block built from the flow and scope through z_2.B with that
               // context.
               if (context == EmptyCoroutineContext) {
                  val collector = V1.a_2(scope, 0)
                  label = 1
                  if (flow.r(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
               } else {
                  val block = F.i_2(flow, scope, null, 22)
                  label = 2
                  if (z_2.B(context, this, block) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
               }
            } else if (label != 1 && label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            // Labels 1 and 2 both end here, because after either call there is nothing left to do.
            return Unit
         }
         17 -> {            // show a rewarded ad, waiting up to 12 s for one to load
            val request = firstArg as AdRequest
            // receiver holds the controller, firstArg the request this show belongs to, and
            // secondArg the Activity the ad is shown in.
            val controller = receiver as RewardedAdController
            val loaded: Any?
            if (label != 0) {
               if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               loaded = result.getOrThrow()
            } else {
               result.getOrThrow()
               val loader = controller.rewardAds
               label = 1
               // An ad the loader already holds is used at once; otherwise a load is started
               // first.
               var ad: Any? = loader.readyAd()
               if (ad == null) {
                  loader.load()
                  // With no pendingLoad after load(), readyAd is asked again and may still give
                  // null; with one, the wait on it is capped at 12000 ms through z_2.C.
                  val pending = loader.pendingLoad as Deferred<Any?>?
                  ad = if (pending == null) loader.readyAd() else z_2.C(12000L, C.F_2(pending, null, 10), this)
               }
               if (ad === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
               loaded = ad
            }
            val ad = loaded as Df?
            // only the request that is still active gets shown
            if (controller.pending === request) {
               // Without an ad, the message depends on connectivity: the try-again text while
               // isOnline is true, the offline text otherwise; either way the session is then
               // closed with false.
               if (ad == null) {
                  val messages = controller.messageFlow
                  val text: UiText
                  if (controller.connectivity.isOnline.value) {
                     val args = k5.k_2.T(arrayOf<Any?>())
                     text = UiText(R.string.toast_no_ad_try_again, args)
                  } else {
                     val args = k5.k_2.T(arrayOf<Any?>())
                     text = UiText(R.string.toast_ad_offline, args)
                  }
                  messages.p(text)
                  controller.closeSession(false)
               } else {
                  val session = controller.promptFlow
                  // Compare-and-set loop: an active session moves to AdPhase.Away and keeps its
                  // gameTitle, a null one stays null, and the swap repeats until g accepts it
                  // against the value just read.
                  do {
                     val current = session.getValue()
                     val active = current as AdSession?
                     val next = if (active != null) AdSession(active.gameTitle, AdPhase.Away) else null
                  } while (!session.g(current, next))
                  // The callback built from the controller and this request goes to show, with
                  // secondArg as the Activity.
                  controller.rewardAds.show(secondArg as Activity, ad, J5.e_2(2, controller, request))
               }
            }
            return Unit
         }
         18 -> {            // runs until cancelled, so it always reports suspension
            if (label == 0) {
               result.getOrThrow()
               val scope = receiver as CoroutineScope
               val source = firstArg as s0_2
               val target = secondArg as T_2
               label = 1
               // source.a receives the scope, the target and this continuation; its return value
               // is not used.
               source.a(scope, target, this)
               return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         19 -> {            // load the feed when the home tab shows an empty list
            if (label == 0) {
               result.getOrThrow()
               val tab = secondArg as MutableState<Any?>
               // Both conditions must hold; on another tab, or with items already listed, the body
               // ends without loading.
               if (tab.getValue() as Tab? == Tab.Home && (receiver as SnapshotStateList<*>).isEmpty()) {
                  val loader = (firstArg as MainViewModel).catalog
                  label = 1
                  // This load passes false, while the reload in case 21 passes true.
                  if (loader.load(false, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
               }
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         20 -> {            // keep the pager on the same game when the list changes
            val pager = firstArg as PagerState
            val itemsState = secondArg as MutableState<Any?>
            val items = receiver as List<*>
            if (label == 0) {
               result.getOrThrow()
               val previous = itemsState.getValue() as List<*>
               // The new list is stored first, so the next run compares against it even when no
               // scroll follows.
               itemsState.setValue(items)
               // Nothing moves when the list object is unchanged or either list is empty; an empty
               // previous list would also make the mod below divide by zero.
               if (previous !== items && !previous.isEmpty() && !items.isEmpty()) {
                  val page = pager.j()
                  // mod keeps the index inside the previous list even when the page number is
                  // larger than its size.
                  val currentId = (previous[page.mod(previous.size)] as Game).id
                  val index = items.indexOfFirst { (it as Game).id == currentId }
                  // A game missing from the new list leaves the pager where it is.
                  if (index >= 0) {
                     // same round of pages, the game's index in the new list
                     val round = page / previous.size
                     // Example: previous size 5 and page 12 give previous[2]; if that game sits at
                     // index 1 of a new list of 4, round is 12 / 5 = 2 and target is 4 * 2 + 1 =
                     // 9.
                     val target = items.size * round + index
                     label = 1
                     if (s(pager, target, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                  }
               }
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         21 -> {            // enable the tag, reload the feed, then clear the flag
            val viewModel = receiver as MainViewModel
            if (label != 0) {
               if (label != 1) {
                  // Label 2 is the resume after the reload; the flag is cleared here or, when the
                  // reload did not suspend, right after it.
                  if (label != 2) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                  result.getOrThrow()
                  (secondArg as MutableState<Any?>).setValue(false)
                  return Unit
               }
               result.getOrThrow()
            } else {
               result.getOrThrow()
               val tags = viewModel.tags
               val tag = firstArg as String
               label = 1
               // The tag from firstArg is enabled before the reload starts, so the reload runs
               // with it set.
               if (tags.setEnabled(tag, true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            val loader = viewModel.catalog
            label = 2
            // A failure in either step is rethrown and leaves the flag in secondArg unchanged.
            if (loader.load(true, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            (secondArg as MutableState<Any?>).setValue(false)
            return Unit
         }
         22 -> {            // while the hint is visible, wait on the pager flow, then hide it and remember it was seen
            val visible = firstArg as MutableState<Any?>
            if (label == 0) {
               result.getOrThrow()
               // When the hint is already hidden, nothing is waited on or saved.
               if (!(visible.getValue() as Boolean)) return Unit
               val pager = secondArg as PagerState
               val pages = L5.z_2.e(X.b_2.z(F5.m_2(7, pager)))
               val filtered = V3.i_2(11, pages)
               label = 1
               // The body waits until L5.z_2.h returns for the filtered page flow; only then is
               // the hint hidden.
               if (L5.z_2.h(filtered, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            visible.setValue(false)
            val prefs = (receiver as AppPrefs).prefs
            val editor = prefs.edit()
            editor.putBoolean("seen_feed_hint", true)
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply()
            return Unit
         }
         23 -> {            // show the banner for 7 s, 8 s when its game has media
            val bannerState = secondArg as MutableState<Any?>
            if (label == 0) {
               result.getOrThrow()
               val banner = receiver as GameBanner
               bannerState.setValue(banner)
               val game = (firstArg as MainViewModel).catalog.find(banner.gameId)
               // Example: a banner whose game has a thumbnailUrl stays 8000 ms; no matching game,
               // or one without a thumbnail, gives 7000 ms.
               val shownFor = if (game != null && game.thumbnailUrl != null) 8000L else 7000L
               // receiver is cleared so this coroutine does not hold the banner during the wait.
               receiver = null
               label = 1
               if (z_2.i(shownFor, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            // The banner is cleared only after the full wait; if the delay fails, as on
            // cancellation, it stays in the state.
            bannerState.setValue(null)
            return Unit
         }
         24 -> {            // register the uri and input event with the measurement manager
            if (label == 0) {
               result.getOrThrow()
               val holder = receiver as d2.a_2
               val handler = holder.a
               val uri = firstArg as Uri
               val event = secondArg as InputEvent
               label = 1
               // handler.c receives the uri, the input event and this continuation; only its
               // suspension matters here.
               if (handler.c(uri, event, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         25 -> {            // collect the snapshot flow into the producer scope
            val transition = firstArg as f0_2
            if (label == 0) {
               result.getOrThrow()
               val scope = receiver as ProduceStateScope<Any?>
               val flow = X.b_2.z(o_2(transition, 0))
               // The collector gets the producer scope, the transition and the state in secondArg,
               // while the flow is built from an o_2 over the same transition.
               val collector = j(3, scope, transition, secondArg as MutableState<Any?>)
               label = 1
               if (flow.r(collector, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         26 -> {            // emit the interaction, then complete the handle if there is one
            if (label == 0) {
               result.getOrThrow()
               val source = receiver as MutableInteractionSource
               val interaction = firstArg as Interaction
               label = 1
               if (source.a(interaction, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            // The handle is completed only after emit returns; a null handle is skipped, and a
            // failing emit leaves it untouched.
            val handle = secondArg as K_2?
            handle?.a()
            return Unit
         }
         27 -> {            // run the block with the flag set, clearing it when the block ends or fails
            val node = firstArg as l_2
            val inProgress = node.d
            // A failure delivered on resume also clears the flag before it is rethrown.
            if (label != 0) {
               if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
               try {
                  result.getOrThrow()
               } catch (e: Throwable) {
                  inProgress.setValue(false)
                  throw e
               }
            } else {
               result.getOrThrow()
               val scope = receiver as Any
               // The flag stays true from before the block's first call until after its last
               // resume.
               inProgress.setValue(true)
               val outcome = try {
                  val block = secondArg as (Any?, Any?) -> Any?
                  label = 1
                  // The block gets receiver, the scope that create stored, and this continuation.
                  block.invoke(scope, this)
               } catch (e: Throwable) {
                  inProgress.setValue(false)
                  throw e
               }
               if (outcome === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            inProgress.setValue(false)
            return Unit
         }
         28 -> {            // run the block (wrapped as case 27) inside a new coroutine scope
            if (label == 0) {
               result.getOrThrow()
               val node = receiver as l_2
               val handler = node.c
               val state = node.b
               val priority = firstArg as MutatePriority
               val body = secondArg as (Any?, Any?) -> Any?
               // create the action
               val callback = CoroutineBody(node, body, null, 27)
               val act = app.comments.F_2(priority, handler, callback, state, null)
               label = 1
               // z_2.h runs act, and this body waits until that call returns.
               if (z_2.h(act, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
         else -> {            // pass a handler built from the scope and secondArg to firstArg
            if (label == 0) {
               result.getOrThrow()
               val scope = receiver as CoroutineScope
               val source = firstArg as (Any?, Any?) -> Any?
               val target = secondArg as Any
               // The handler wraps the scope and secondArg, and firstArg is invoked with it; this
               // body also serves caseIndex 29, the index create gives to any case not listed.
               val action = e0_2(9, scope, target)
               label = 1
               if (source.invoke(action, this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            } else if (label != 1) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            else result.getOrThrow()
            return Unit
         }
      }
   }

   // A fresh copy for one call; the cases that use the lambda's own argument keep it in [receiver].
   override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
      // completion becomes the continuation of the new instance; the fields of this one are
      // copied, so concurrent calls never share state.
      val next = completion as Continuation<Any?>
      return when (caseIndex) {
         // These cases keep all three captured values and ignore the lambda's own argument; some,
         // such as 17, read receiver as a captured value.
         0, 10, 16, 17, 19, 20, 21, 22, 24, 26, 28 -> CoroutineBody(receiver, firstArg, secondArg, next, caseIndex)
         // Cases 1 and 4 start with receiver empty and use it only to keep a value across a
         // suspension.
         1, 4 -> CoroutineBody(firstArg, secondArg, next, caseIndex)
         // Cases 2 and 7 need only secondArg at start; receiver and firstArg begin null and hold
         // values across suspension.
         2, 7 -> CoroutineBody(secondArg, next, caseIndex)
         // Here the lambda's first argument, for example a CoroutineScope or a Pair, goes into
         // receiver.
         3, 5, 6, 8, 9, 11, 12, 13, 14, 15, 18, 23, 25, 27 ->
            CoroutineBody(firstArg, secondArg, next, caseIndex).also { it.receiver = value }
         else -> CoroutineBody(firstArg, secondArg, next, 29).also { it.receiver = value }
      } as Continuation<Unit>
   }

   /**
    * p2 must be a Continuation; the new instance starts with Result.success(Unit), so the first
    * getOrThrow passes, and the return value is either COROUTINE_SUSPENDED or the body's result.
    */
   override fun invoke(p1: Any?, p2: Any?): Any? {
      return (create(p1, p2 as Continuation<*>) as CoroutineBody).invokeSuspend(
         Result.success(Unit),
      )
   }
}
