// The obfuscated member names that app/ads/CoroutineBody.kt calls on library types, forwarding to the
// real members: state and flow value accessors, Rect (d = intersect, e = Zero, b = top), MutableVector
// (l = content, n = size, a = add), IntRange (l = first, m = last), Deferred.y = await,
// ReceiveChannel.c = cancel, Flow.r = collect, MutableStateFlow.g = compareAndSet, MutableSharedFlow.p =
// tryEmit, MutableInteractionSource (a = interactions, a(i) = emit),
// PagerState (j = currentPage; s(pager, page) = scrollToPage), OffsetMapping.b = originalToTransformed,
// AnnotatedString.m = text, TextLayoutResult.c = getBoundingBox, LayoutCoordinates.P = localToRoot.
package app.ads

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Deferred
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Runs the suspend [block] as the callee of [completion], as a compiled `call(args, this)` does. */
@Suppress("UNCHECKED_CAST")
internal fun callSuspend(completion: Continuation<*>, block: suspend () -> Any?): Any? =
    block.startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

internal fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}

internal fun <T> State<T>.getValue(): T = value

internal fun <T> StateFlow<T>.getValue(): T = value

internal fun <T> Lazy<T>.getValue(): T = value

internal fun <T> MutableStateFlow<T>.g(expect: T, update: T): Boolean = compareAndSet(expect, update)

internal fun <T> MutableSharedFlow<T>.p(value: T): Boolean = tryEmit(value)

internal fun Rect.d(other: Rect): Rect = intersect(other)

internal val Rect.Companion.e: Rect get() = Rect.Zero

internal val Rect.b: Float get() = top

@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal val MutableVector<Any?>.l: Array<Any?> get() = content

internal val MutableVector<Any?>.n: Int get() = size

internal fun MutableVector<Any?>.a(index: Int, element: Any?) = add(index, element)

internal fun ReceiveChannel<*>.c(cause: java.util.concurrent.CancellationException?) = cancel(cause)

internal val IntRange.l: Int get() = first

internal val IntRange.m: Int get() = last

internal fun Deferred<*>.y(completion: Continuation<*>): Any? = callSuspend(completion) { await() }

@Suppress("UNCHECKED_CAST")
internal fun Flow<*>.r(collector: FlowCollector<*>, completion: Continuation<*>): Any? =
    callSuspend(completion) { (this as Flow<Any?>).collect(collector as FlowCollector<Any?>) }

internal val MutableInteractionSource.a: Flow<Interaction> get() = interactions

internal fun MutableInteractionSource.a(interaction: Interaction, completion: Continuation<*>): Any? =
    callSuspend(completion) { emit(interaction) }

internal fun PagerState.j(): Int = currentPage

internal fun s(pager: PagerState, page: Int, completion: Continuation<*>): Any? =
    callSuspend(completion) { pager.scrollToPage(page) }

internal fun OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)

internal val AnnotatedString.m: String get() = text

internal fun TextLayoutResult.c(offset: Int): Rect = getBoundingBox(offset)

internal fun LayoutCoordinates.P(offset: Long): Long = localToRoot(Offset(offset)).packedValue
