/*
 * Implements many small single-argument callbacks in one class. kind picks the branch, first and
 * second are captured values, and p1 is the runtime argument, cast per branch. Branches handed to
 * a disposable effect (kinds 0, 5, 10, 14 and 15) register something and return a CleanupAction
 * whose kind undoes it, so those pairings must stay in step with CleanupAction.dispose. Completion
 * handlers taking a Throwable? (kinds 17, 18, 19, 22, 28 and the final branch) remove callbacks or
 * waiters, mostly under the owner's lock. Other branches measure lazy lines, write semantics,
 * style and clip link text, draw shapes, and handle touch and key events.
 */
package app.lifecycle

import android.content.ComponentCallbacks
import android.content.ComponentCallbacks2
import android.content.Context
import android.view.Choreographer
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.saveable.SaveableStateRegistry
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.Lifecycle
import app.actions.LockHolder
import app.arena.FocusHolder
import app.arena.FocusState
import app.arena.GatePassResolver
import app.arena.KeyUtils
import app.arena.LayoutHolder
import app.arena.LinkStyleScope
import app.arena.Player
import app.arena.PointerState
import app.callbacks.CallbackWrapper
import app.channels.CompletionJob
import app.compat.ViewInsetsApi
import app.compat.ViewInsetsHelper
import app.coroutines.ChannelResult
import app.coroutines.CompletableChannel
import app.dimens.ControlDimens
import app.draw.DrawScopeExt
import app.draw.StrokeStyle
import app.drawcache.DrawContext
import app.drawmod.DrawCallback
import app.events.DataStoreState
import app.events.DataStoreUpdate
import app.focus.KeyHandler
import app.focus.KeyState
import app.geometry.FloatUtils
import app.graphics.DrawUtils
import app.graphics.LayerScope
import app.graphics.ModifierFactory
import app.input.TouchDispatchHolder
import app.interaction.InteractionSink
import app.key.KeyEventHolder
import app.key.KeyEvents
import app.lazy.LazyItemSize
import app.lazy.LazyLayoutInfo
import app.lazy.LazyMeasurer
import app.lazy.LazyPlaceable
import app.logging.EventLog
import app.observe.WeakObserver
import app.observers.ObserverList
import app.placeholders.SemanticsKey
import app.placeholders.SemanticsScope
import app.pointer.TouchHandler
import app.pointer.TouchResult
import app.flow.MatchResultWrapper
import app.richtext.LinkItem
import app.richtext.TextBuilderState
import app.richtext.TextSpanEntry
import app.runtime.ListenerGroup
import app.runtime.ListenerToken
import app.saveable.EntryHolder
import app.selection.SelectionController
import app.semantics.SemanticsKeys
import app.settings.ChoreographerHolder
import app.settings.LazyHolder
import app.settings.LifecycleTracker
import app.settings.OwnerSet
import app.settings.ViewModelHolder
import app.settings.ViewStateHolder
import app.settings.ViewStateProvider
import app.shapes.ShapeAdapter
import app.sheets.BottomSheetHolder
import app.sheets.ColorConstants
import app.sheets.ColorSource
import app.sheets.DialogSheets
import app.sheets.SheetAction
import app.transition.CachedValue
import app.unit.PackedValue
import f0.d_2
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

/**
 * kind is fixed at construction and selects one branch of invoke. first and second hold that
 * branch's captured values, and each branch casts them, so a wrong type only fails with
 * ClassCastException when invoke runs.
 */
class DispatchLambda(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Reference-counted attach: several effects may share one holder and view, and only
            // the step from 0 to 1 installs the listener. The returned CleanupAction kind 0
            // decrements the count and removes the listener when it reaches 0.
            0 -> {
                val value = p1 as DisposableEffectScope
                val holder = first as AttachListenerHolder
                val view = second as View
                val listener = holder.insetsListener
                // The first user attaches the insets listener to the view
                if (holder.attachCount == 0) {
                    ViewInsetsApi.setApplyInsetsListener(view, listener)
                    // Insets are requested again only when the view is already attached, so the
                    // newly set listener gets current insets without waiting for the next
                    // dispatch.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener(listener)
                    ViewInsetsHelper.setInsetsCallback(view, listener)
                }
                // The count is incremented on every call, including the first, so attachCount
                // equals the number of live effects for this holder.
                holder.attachCount = holder.attachCount + 1
                return CleanupAction(0, holder, view)
            }
            // Only ACTION_DOWN records whether the handler claimed the gesture. Later events of
            // the same gesture are still forwarded, but they leave dispatchState as the down event
            // set it.
            1 -> {
                val event = p1 as MotionEvent
                val handler = second as TouchHandler
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    val owner = first as TouchDispatchHolder
                    // On the down event the handler must return a Boolean; true maps to
                    // TouchResult.Dispatching and false to NotDispatching.
                    val dispatchToView = handler.onTouchEvent.invoke(event) as Boolean
                    owner.dispatchState = if (dispatchToView) TouchResult.Dispatching else TouchResult.NotDispatching
                } else {
                    handler.onTouchEvent.invoke(event)
                }
                return Unit
            }
            // Turns one line of a lazy layout into (item index, constraints) pairs. Items are
            // numbered consecutively from the line's firstIndex, and each span starts at the
            // running sum of the earlier span sizes. For example, firstIndex 10 with spans 1, 2
            // and 1 gives indices 10, 11 and 12 at offsets 0, 1 and 3.
            2 -> {
                val line = (p1 as Number).toInt()
                val info = (first as LazyLayoutInfo).lineInfo(line)
                var index = info.firstIndex
                val spans = info.spans
                // The capacity is the span count because exactly one pair is added per span. A
                // line with no spans returns an empty list.
                val builder = ArrayList<Pair<Int, Constraints>>(spans.size)
                var offset = 0
                val measurer = second as LazyMeasurer
                for (i in spans.indices) {
                    val span = spans[i] as LazyItemSize
                    val size = span.value.toInt()
                    val constraints = measurer.constraints(offset, size)
                    builder.add(Pair(index, Constraints(constraints)))
                    index++
                    offset += size
                }
                return builder
            }
            // Builds one item by index, using its span size from offset 0, unlike kind 2, which
            // accumulates offsets across a line.
            3 -> {
                val index = (p1 as Number).toInt()
                val measurer = first as LazyMeasurer
                val info = measurer.layoutInfo as LazyLayoutInfo
                val size = info.spanOf(index)
                val constraints = measurer.constraints(0, size)
                val placeable = second as LazyPlaceable
                return placeable.create(index, constraints, 0, size, placeable.spacing)
            }
            // Receives the map restored for one entry and builds its EntryHolder around the
            // captured registry and state holder.
            4 -> {
                val restored = p1 as Map<*, *>
                return EntryHolder(first as SaveableStateRegistry, restored, second as SaveableStateHolder)
            }
            // Marks the captured key as active while the effect lives. CleanupAction kind 1
            // removes the same key object on dispose.
            5 -> {
                val value = p1 as DisposableEffectScope
                val holder = first as EntryHolder
                holder.activeKeys.add(second)
                return CleanupAction(1, holder, second)
            }
            // building is true only while the observers run on the scope, so they see it set
            // during construction and unset afterwards.
            6 -> {
                val scope = p1 as SemanticsScope
                val observers = ObserverList(0, second as ArrayList<Any?>)
                scope.building = true
                observers.invoke(scope)
                scope.building = false
                (first as MutableState<*>).value
                return Unit
            }
            // Returns a Boolean. Only the back-key case below sets it to true; every other key
            // reports false.
            7 -> {
                val event = (p1 as KeyEventHolder).nativeEvent
                val state = first as FocusHolder
                var handled = false
                // Back key released while a selection is shown clears the selection
                if (state.handleState() == FocusState.Selection && event.keyCode == KeyEvent.KEYCODE_BACK && KeyEvents.type(event) == 1) {
                    (second as SelectionController).deselect(null)
                    handled = true
                }
                return handled
            }
            // Resolves which of the captured entries apply against the pointer state's entries,
            // and a null result writes nothing. Each key gets the packed value from its provider,
            // or 0 when the provider is null.
            8 -> {
                val scope = p1 as SemanticsScope
                val tagged = KeyUtils.resolveEntries(first as List<*>, (second as PointerState).entries)
                if (tagged != null) {
                    for (i in tagged.indices) {
                        val entry = tagged[i] as Pair<*, *>
                        val key = entry.first as SemanticsKey
                        val provider = entry.second as (() -> Any?)?
                        val value = if (provider != null) (provider.invoke() as PackedValue).packed else 0L
                        SemanticsScope.put(scope, key, value)
                    }
                }
                return Unit
            }
            // Only non-virtual devices that support D-pad input are handled. Events whose source
            // equals SOURCE_KEYBOARD alone are skipped, as are events of other KeyEvents types.
            9 -> {
                val event = (p1 as KeyEventHolder).nativeEvent
                val handler = first as KeyHandler
                val device = event.device
                var handled = false
                if (device != null && device.supportsSource(InputDevice.SOURCE_DPAD) &&
                    !device.isVirtual && KeyEvents.type(event) == 2 && event.source != InputDevice.SOURCE_KEYBOARD
                ) {
                    // Each arrow key maps to a distinct moveFocus argument, and handled becomes
                    // whatever moveFocus returns. first is cast to KeyState here, so it must be a
                    // KeyState as well as a KeyHandler.
                    if (KeyUtils.isKey(KeyEvent.KEYCODE_DPAD_UP, event)) {
                        handled = (handler as KeyState).moveFocus(5)
                    } else if (KeyUtils.isKey(KeyEvent.KEYCODE_DPAD_DOWN, event)) {
                        handled = (handler as KeyState).moveFocus(6)
                    } else if (KeyUtils.isKey(KeyEvent.KEYCODE_DPAD_LEFT, event)) {
                        handled = (handler as KeyState).moveFocus(3)
                    } else if (KeyUtils.isKey(KeyEvent.KEYCODE_DPAD_RIGHT, event)) {
                        handled = (handler as KeyState).moveFocus(4)
                    } else if (KeyUtils.isKey(KeyEvent.KEYCODE_DPAD_CENTER, event)) {
                        // The center key shows the soft keyboard when a controller exists. It
                        // reports the event handled even when the controller is null.
                        val controller = (second as FocusHolder).keyboardController
                        if (controller != null) (controller as SoftwareKeyboardController).show()
                        handled = true
                    }
                }
                return handled
            }
            // Registers nothing at start. Its only effect comes at dispose, which cancels a press
            // still held in the state.
            10 -> {
                val value = p1 as DisposableEffectScope
                return CleanupAction(2, first as MutableState<*>, second as InteractionSink?)
            }
            // Computes the link's style for the current interaction bits. Bits 1, 2 and 4 select
            // the focused, hovered and pressed styles, and base, focused, hovered and pressed are
            // merged in that order, each later style over the earlier. For example, with bits 1
            // and 4 set, base is merged with focused and then pressed, and hovered is skipped.
            11 -> {
                val scope = p1 as LinkStyleScope
                val interaction = (second as LayoutHolder).interactionState
                val link = first as AnnotatedString.Range<*>
                val annotation = link.item as LinkItem
                val base = annotation.styles()?.base
                val focused = if ((1 and interaction.current()) != 0) annotation.styles()?.focused else null
                // A null base leaves focused as the starting style, so a link whose only style is
                // pressed still gets that style.
                val withFocused = if (base != null) base.merge(focused) else focused
                var withHovered = if ((interaction.current() and 2) != 0) annotation.styles()?.hovered else null
                if (withFocused != null) {
                    withHovered = withFocused.merge(withHovered)
                }
                var pressed: SpanStyle? = null
                if ((interaction.current() and 4) != 0) {
                    pressed = annotation.styles()?.pressed
                }
                val merged = if (withHovered != null) withHovered.merge(pressed) else pressed
                val ref = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
                val text = scope.text
                val spans = MultiCaptureLambda(4, ref, link, merged)
                val builder = TextBuilderState(text)
                // Each span entry in the text is rewritten through the kind 4 MultiCaptureLambda,
                // which captures the link range and the merged style. Entries are replaced in
                // place by index, so their count and order are kept.
                for (i in 0 until builder.ranges.size) {
                    val entry = builder.ranges[i] as TextSpanEntry
                    val spanResult = spans.invoke(entry.toRange(Int.MIN_VALUE)) as AnnotatedString.Range<*>
                    builder.ranges[i] = TextSpanEntry(spanResult.item, spanResult.start, spanResult.end, spanResult.tag)
                }
                // The rebuilt text is stored on the scope rather than returned; the branch itself
                // returns Unit.
                scope.styledText = builder.build()
                return Unit
            }
            // Clips the layer to the path around the visible part of the link. If the gate check
            // is false, no layout exists yet, or no part is visible, the layer is left unchanged.
            12 -> {
                val scope = p1 as LayerScope
                val linkScope = first as Player
                val range = second as AnnotatedString.Range<*>
                val path = if (GatePassResolver(linkScope, 2).invoke() as Boolean) {
                    val layout = linkScope.layoutState.value
                    if (layout != null) {
                        val paragraphs = layout.paragraphs
                        val visible = Player.visibleRange(range, layout)
                        if (visible != null) {
                            val end = visible.end
                            val start = visible.start
                            val rangePath = layout.pathForRange(start, end)
                            val firstBounds = layout.boundingBox(start)
                            // end is exclusive, so end - 1 indexes the last covered character.
                            val lastIndex = end - 1
                            val lastBounds = layout.boundingBox(lastIndex)
                            // When the first and last characters share a line, the path is shifted
                            // by the smaller left edge. For example, boxes at left 40 and 120
                            // shift x by 40. A range spanning lines is shifted only by its top.
                            val left = if (paragraphs.lineOf(start) == paragraphs.lineOf(lastIndex)) {
                                Math.min(lastBounds.left, firstBounds.left)
                            } else {
                                0.0f
                            }
                            val top = firstBounds.top
                            // Packs (left, top) into one offset and negates both halves
                            rangePath.translate(
                                ((left.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xFFFFFFFFL)) xor -0x7fffffff80000000L
                            )
                            rangePath
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                if (path != null) {
                    scope.setShape(ShapeAdapter(7, path))
                    scope.setClip(true)
                }
                return Unit
            }
            // Writes the fixed packed pairs first, then the provider pairs. Either list may be
            // null and is then skipped, and a null provider writes 0, as in kind 8.
            13 -> {
                val scope = p1 as SemanticsScope
                val packedValues = first as List<*>?
                if (packedValues != null) {
                    for (i in packedValues.indices) {
                        val item = packedValues[i] as Pair<*, *>
                        SemanticsScope.put(
                            scope,
                            item.first as SemanticsKey,
                            (item.second as PackedValue).packed
                        )
                    }
                }
                val providers = second as List<*>?
                if (providers != null) {
                    for (i in providers.indices) {
                        val item = providers[i] as Pair<*, *>
                        val key = item.first as SemanticsKey
                        val provider = item.second as (() -> Any?)?
                        val value = if (provider != null) (provider.invoke() as PackedValue).packed else 0L
                        SemanticsScope.put(scope, key, value)
                    }
                }
                return Unit
            }
            // Registers on the application context, the same context that CleanupAction kind 4
            // unregisters from, so registration and removal always hit one object.
            14 -> {
                val value = p1 as DisposableEffectScope
                val context = first as Context
                val appContext = context.applicationContext
                val callbacks = second as ComponentCallbacks
                appContext.registerComponentCallbacks(callbacks)
                return CleanupAction(
                    4,
                    context,
                    callbacks
                )
            }
            // Same as kind 14, but for ComponentCallbacks2, and paired with CleanupAction kind 5.
            15 -> {
                val value = p1 as DisposableEffectScope
                val context = first as Context
                val appContext = context.applicationContext
                val callbacks = second as ComponentCallbacks2
                appContext.registerComponentCallbacks(callbacks)
                return CleanupAction(
                    5,
                    context,
                    callbacks
                )
            }
            // Builds a LazyHolder from the captured lock holder and a kind 14 CallbackWrapper
            // around the view-model holder.
            16 -> {
                val value = p1 as CoroutineScope
                val initializer = first as LockHolder
                return LazyHolder(
                    initializer,
                    CallbackWrapper(
                        14,
                        second as ViewModelHolder
                    )
                )
            }
            // Completion handler. Under the engine lock it marks the holder disposed, releases
            // each live observer's pending action and empties the list. After the lock it clears
            // the observer handle's current value and stops its registry.
            17 -> {
                val value = p1 as Throwable?
                val engine = first as LazyHolder
                synchronized(engine.lock) {
                    engine.disposed = true
                    val items = engine.observers.items
                    val size = engine.observers.size
                    for (i in 0 until size) {
                        // Observers are held weakly, so ones already collected come back null and
                        // are skipped.
                        val observer = (items[i] as WeakReference<Any?>).get() as WeakObserver?
                        if (observer != null) {
                            val action = observer.pending
                            if (action != null) {
                                observer.release(action)
                                // Nulling pending after release leaves the observer with no
                                // reference to the released action.
                                observer.pending = null
                            }
                        }
                    }
                    engine.observers.clear()
                }
                val holder = (second as ViewModelHolder).observerHandle
                holder.current.set(null)
                holder.registry.stop()
                return Unit
            }
            // Removes the frame callback from the tracker's pending set under its lock. It runs
            // the same way whether completion came with a Throwable or with null.
            18 -> {
                val value = p1 as Throwable?
                val tracker = first as LifecycleTracker
                val callback = second as Choreographer.FrameCallback
                synchronized(tracker.lock) {
                    tracker.pendingCallbacks.remove(callback)
                }
                return Unit
            }
            // Removes the callback from the choreographer itself, so a frame that has not run yet
            // will not invoke it.
            19 -> {
                val value = p1 as Throwable?
                val choreographer = (first as ChoreographerHolder).choreographer
                choreographer.removeFrameCallback(second as Choreographer.FrameCallback)
                return Unit
            }
            // Does nothing once the holder is disposed. The first call records the lifecycle and
            // passes the holder to its a. Later calls set the composition's content only when the
            // lifecycle's d compares at or above CREATED.
            20 -> {
                val owners = p1 as OwnerSet
                val callback = second as (Any?, Any?) -> Any?
                val wrapper = first as ViewStateHolder
                if (!wrapper.disposed) {
                    val lifecycle = owners.lifecycleOwner.currentLifecycle()
                    // The newest callback is stored on every call, including the first, when no
                    // content is set yet.
                    wrapper.lastContent = callback
                    if (wrapper.addedLifecycle == null) {
                        wrapper.addedLifecycle = lifecycle
                        lifecycle.a(wrapper)
                    } else if (
                        lifecycle.d.compareTo(
                            Lifecycle.State.CREATED
                        ) >= 0
                    ) {
                        val composition = wrapper.composition
                        val content = ViewStateProvider(wrapper, callback, 1)
                        composition.setContent(
                            d_2(
                                -2000640158,
                                content,
                                true
                            )
                        )
                    }
                }
                return Unit
            }
            // Tracks the overall span of all matches. -1 marks that no match has been seen, so
            // start comes from the first match only, while every match moves the exclusive end.
            // For example, matches covering 2 to 5 and 9 to 12 leave start 2 and end 12.
            21 -> {
                val match = p1 as MatchResultWrapper
                val startRef = first as kotlin.jvm.internal.Ref.IntRef
                if (startRef.element == -1) {
                    val matcher = match.matcher
                    val span = matcher.start() until matcher.end()
                    startRef.element = span.first
                }
                val endRef = second as kotlin.jvm.internal.Ref.IntRef
                val matcher = match.matcher
                val span = matcher.start() until matcher.end()
                endRef.element = span.last + 1
                return ""
            }
            // Completion handler: it passes the cause to the captured handler, then closes the
            // queue with that cause before draining it.
            22 -> {
                val value = p1 as Throwable?
                (first as (Throwable?) -> Unit).invoke(value)
                val queue = (second as EventLog).queue as CompletionJob
                queue.close(value, false)
                // Fails every pending update that can no longer complete
                do {
                    val next = queue.tryReceive().getOrNull()
                    if (next == null) {
                        break
                    } else {
                        val message = next as DataStoreState
                        // Only DataStoreUpdate messages carry a deferred to complete; other
                        // drained messages are dropped.
                        if (message is DataStoreUpdate<*>) {
                            val channel = message.deferred as CompletableChannel<Any?>
                            // A normal completion (null cause) still fails the update, using a
                            // CancellationException that says the scope ended first.
                            val cause = if (value == null) {
                                CancellationException(
                                    "DataStore scope was cancelled before updateData could complete"
                                )
                            } else {
                                value
                            }
                            channel.completeWith(
                                ChannelResult(
                                    cause,
                                    false
                                )
                            )
                        }
                    }
                } while (true)
                return Unit
            }
            // Scales the layer by the cached progress and sets the transform origin's y fraction
            // to (offset + height) / height. For example, offset 100 and height 400 give 1.25. A
            // NaN offset or height, or a height of 0, skips the update so the division never runs
            // on bad values.
            23 -> {
                val scope = p1 as LayerScope
                val offset = (first as BottomSheetHolder).anchoredState.offset.current()
                val height = FloatUtils.height(scope.size)
                if (!offset.isNaN() && !height.isNaN() && height != 0.0f) {
                    val progress = ((second as CachedValue).current() as Number).toFloat()
                    scope.setScaleX(DialogSheets.scaleX(scope, progress))
                    scope.setScaleY(DialogSheets.scaleY(scope, progress))
                    val origin = DrawUtils.transformOrigin(0.5f, (offset + height) / height)
                    scope.setTransformOrigin(origin)
                }
                return Unit
            }
            // Gives the node the captured description and exposes the captured function as an
            // unlabeled click action through a kind 1 SheetAction.
            24 -> {
                val scope = p1 as SemanticsPropertyReceiver
                SemanticsKeys.ordering.setValue(scope, 1.0f)
                scope.contentDescription = first as String
                val onClick = SheetAction(1, second as () -> Any?)
                scope.set(SemanticsActions.OnClick, AccessibilityAction(null, onClick))
                return Unit
            }
            // Draws a ring whose outer edge sits at half the control size. A stroke is centred on
            // its radius, so the radius is cut by half the stroke: size 20 dp and stroke 2 dp give
            // radius 9, covering 8 to 10. A filled dot follows when the size state is positive.
            25 -> {
                val scope = p1 as DrawScopeExt
                val stroke = scope.toPx(ColorConstants.strokeWidth)
                val colorState = first as State<*>
                val color = (colorState.value as Color).value
                val radius = scope.toPx(ControlDimens.size / 2f)
                val halfStroke = stroke / 2f
                DrawScopeExt.drawCircle(
                    scope,
                    color,
                    radius - halfStroke,
                    0L,
                    StrokeStyle(stroke, 0.0f, 0, 0, 30),
                    108
                )
                val sizeState = second as State<*>
                // A size of 0 dp or less draws only the ring.
                if ((sizeState.value as Dp).value.compareTo(0f) > 0) {
                    DrawScopeExt.drawCircle(
                        scope,
                        (colorState.value as Color).value,
                        scope.toPx((sizeState.value as Dp).value) - halfStroke,
                        0L,
                        Fill,
                        108
                    )
                }
                return Unit
            }
            // Draws the captured outline in the colour read from the source at draw time, so a
            // colour change needs no new outline.
            26 -> {
                val scope = p1 as DrawScopeExt
                DrawUtils.drawOutline(scope, first as DrawUtils, (second as ColorSource).color())
                return Unit
            }
            // Builds the outline from the current size and layout direction, then returns a
            // draw-behind result whose callback wraps a kind 26 lambda holding that outline.
            27 -> {
                val scope = p1 as DrawContext
                val outline = (first as ModifierFactory).createOutline(
                    scope.params.size(),
                    scope.params.layoutDirection,
                    scope
                )
                val drawer = DispatchLambda(26, outline, second as ColorSource)
                return scope.drawBehind(
                    DrawCallback(
                        1,
                        drawer
                    )
                )
            }
            // Removes one waiter under the group's lock and resets pendingCount to 0 once none
            // remain, so the count and the list change together.
            28 -> {
                val value = p1 as Throwable?
                val clock = first as ListenerGroup
                val awaiter = second as ListenerToken
                synchronized(clock.lock) {
                    clock.awaiters.remove(awaiter)
                    if (clock.awaiters.isEmpty()) {
                        clock.pendingCount.set(0)
                    }
                }
                return Unit
            }
            else -> {
                // Any kind from 29 up removes the cancelled continuation from the session's
                // waiters under the session lock.
                val value = p1 as Throwable?
                val session = first as TabSession
                val waiter = second as CancellableContinuation<*>
                synchronized(session.lock) {
                    (session.waiters as ArrayList<Any?>).remove(waiter)
                }
                return Unit
            }
        }
    }

    /**
     * Builds a kind 11 callback, storing link as first and layout as second.
     */
    constructor(player: Player, link: AnnotatedString.Range<*>, layout: LayoutHolder) : this(
        11,
        link,
        layout
    )
}
