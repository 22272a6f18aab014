/*
 * Implements one arity-one function whose behavior is picked by caseIndex, with capturedA,
 * capturedB and the call argument cast to whatever types the selected branch needs. Some branches
 * register a listener, callback, observer or window view and return an object built from what they
 * registered. Others tear such state down, place measured children into a layout scope, handle key
 * or pointer input, fill menus and accessibility actions, adjust navigation options and back-stack
 * entries, or draw an indicator. The last branch resolves a typeface request: it matches a font
 * list by weight and style and loads through a lock-guarded cache, or else falls back to platform
 * typefaces. Besides its three constructor values the class holds no state, and a captured value
 * of the wrong type for its case fails with ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.graphics.Typeface
import android.view.Choreographer
import android.view.KeyEvent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.bridge.AndroidClipboard
import app.bridge.BridgeCursor
import app.bridge.BridgeEffect
import app.bridge.BridgeFrame
import app.bridge.BridgeListener
import app.bridge.BridgeStore
import app.bridge.BridgeWriter
import app.bridge.ClipboardWriter
import app.bridge.DeferredAction
import app.bridge.DispatcherHost
import shape.ProfileInstallListener
import app.bridge.ResponseFeedback
import app.bridge.ViewTreeOwners
import app.compose.ContentBlock
import app.coroutines.LaunchStart
import app.coroutines.Launchers
import app.dimens.SpacingRes
import app.draw.CanvasScope
import app.text.FillStyle
import app.text.StrokeStyle
import app.flags.ValueComparisons
import app.focus.FocusNavigator
import app.font.AsyncLoadJob
import app.font.AsyncResult
import app.font.AsyncTypefaceTask
import app.font.CachedTypeface
import app.font.DefaultFamily
import app.font.FontEntry
import app.font.FontKey
import app.font.FontListFamily
import app.font.FontResolver
import app.font.FontStyles
import app.font.FontWeightValue
import app.font.GenericFamily
import app.font.ImmutableResult
import app.font.TypefaceRequest
import app.graphics.AlignmentSpec
import app.typeface.KeyEventWrapper
import app.input.KeyEvents
import app.interaction.ContextProvider
import app.layout.ItemRange
import app.menu.BridgeLayer
import app.menu.BridgePoint
import app.navhost.NavHostDisposer
import app.navhost.NavHostEntries
import app.navigation.AnimSpec
import app.navigation.BackStackEntry
import app.navigation.NavLambdas
import app.navigation.NavOptionsDsl
import app.navigation.NavigationHandler
import app.navigation.RouteGraph
import app.navigation.RouteNavigator
import app.navigation.RouteNavigatorState
import app.navigation.RouteNode
import app.navigation.RouteOptions
import app.observer.BridgeKey
import app.observer.BridgeSlot
import app.packing.IntOffsets
import app.placement.BridgeRange
import app.placement.BridgeSpec
import app.platform.PlatformSupport
import app.pointer.BridgeTask
import app.popup.OverlayView
import app.popup.SizeRes
import app.range.LongRangeUtils
import app.scope.TaskScope
import app.selection.BridgeCallback
import app.selection.BridgeGroup
import app.selection.BridgeMatrix
import app.selection.BridgeNode
import app.selection.BridgeVector
import app.selection.SelectionController
import app.selection.SelectionMenuAction
import app.semantics.BridgeItem
import app.semantics.BridgeKey2
import app.semantics.BridgeMap
import app.semantics.BridgeSet
import app.semantics.BridgeStep
import app.sequences.SequenceUtils
import app.sheet.BottomSheetModel
import app.sheet.SheetAction
import app.sheet.SheetPosition
import app.snapshot.BridgeHandle
import snapshot.DerivedState2
import app.state.ObservedState
import app.text.BridgeMode
import app.text.BridgeQueue
import app.text.BridgeTarget
import app.text.BridgeToken
import app.text.TextHelpers
import app.typefaces.TypefaceSynthesis
import app.unit.DpValue
import app.unit.LayoutDirectionValue
import app.unit.PackedOffset
import java.lang.ref.WeakReference
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * Carries the case number and the two captured values fixed at construction; Lambda(1) records
 * arity one, matching the Function1 it implements. Because caseIndex is a val, the branch an
 * instance runs never changes, so each instance acts as one fixed callback.
 */
class SwitchLambda(
    val caseIndex: Int,
    val capturedA: Any?,
    val capturedB: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Cases 0 to 6, 13 and 24 to 26 ignore argument and act on the captured values alone; every
     * other case casts argument first. The return depends on the case: Unit for most, a Boolean
     * for the key cases 10 and 12, an entry or null for case 23, an object built from the captured
     * values for the registering cases, and a typeface result for the default branch.
     */
    override fun invoke(argument: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val registry = capturedA as ListenerRegistry
                val disposable = capturedB

                // The disposable is added to listeners before the returned listener is built.
                registry.listeners.add(disposable)

                // The returned ViewAttachListener, tagged 0, holds the very registry and
                // disposable just added, so whatever it later does with them works on the same
                // instances.
                return ViewAttachListener(0, registry, disposable)
            }

            1 -> {
                val context = capturedA as Context
                // Registration goes to the application context rather than the given one, so the
                // callback sits in the application's callback list; the returned
                // ViewAttachListener, tagged 1, still keeps the original context alongside the
                // callback.
                val applicationContext = context.applicationContext
                val callback = capturedB as ClipboardWriter

                applicationContext.registerComponentCallbacks(callback)

                return ViewAttachListener(1, context, callback)
            }

            2 -> {
                // Same pattern as case 1 with a different callback type, and tag 2 on the returned
                // listener.
                val context = capturedA as Context
                val applicationContext = context.applicationContext
                val callback = capturedB as ProfileInstallListener

                applicationContext.registerComponentCallbacks(callback)

                return ViewAttachListener(2, context, callback)
            }

            3 -> {
                // Case 3 registers nothing itself: it wraps the captured handle in a
                // DeferredAction whose dispose step is a TagProvider of kind 3 bound to the
                // dispatcher host.
                val host = capturedB as DispatcherHost

                val onDispose = TagProvider(3, host)

                return DeferredAction(capturedA as BridgeHandle, onDispose)
            }

            4 -> {
                // Case 4 tears a DeferredAction down. The flag, the observer walk and the list
                // clear all happen under its lock, so no other holder of that lock sees it half
                // disposed; the dispatcher's scheduler is disposed only after the block ends,
                // outside the lock.
                val deferredAction = capturedA as DeferredAction

                synchronized(deferredAction.lock) {

                    // disposed is set before any observer is released, so code that checks it
                    // under the same lock sees the action as gone for the whole walk.
                    deferredAction.disposed = true
                    val observers = deferredAction.observers
                    // size is read once and the loop covers indices 0 to size-1 of the backing
                    // content array; the size > 0 guard keeps the do-while from touching index 0
                    // of an empty list.
                    val size = observers.size
                    // Release every observer that is still reachable before clearing the list.
                    if (size > 0) {
                        val elements = observers.content
                        var i = 0
                        do {
                            // Observers are held weakly, so a slot that was already collected
                            // comes back as null and is skipped.
                            val bridgeSlot = (elements[i] as WeakReference<*>).get() as BridgeSlot?
                            if (bridgeSlot != null) {
                                val pending = bridgeSlot.pending

                                // A slot with nothing pending is left untouched; otherwise its
                                // pending value is handed to release and the field is then
                                // cleared, leaving the slot empty.
                                if (pending != null) {
                                    bridgeSlot.release(pending)
                                    bridgeSlot.pending = null
                                }
                            }
                            i++
                        } while (i < size)
                    }

                    // Clearing drops every weak reference, including the already-collected ones
                    // skipped above.
                    deferredAction.observers.clear()
                }

                (capturedB as DispatcherHost).dispatcher.scheduler.dispose()

                return Unit
            }

            5 -> {
                // Case 5 removes the listener under the store's lock, so the removal cannot
                // interleave with other code that changes callbacks while holding that same lock.
                val store = capturedA as BridgeStore

                val listener = capturedB as BridgeListener

                synchronized(store.lock) {
                    store.callbacks.remove(listener)
                }

                return Unit
            }

            6 -> {
                // Case 6 needs the cursor's choreographer to be an android.view.Choreographer;
                // removeFrameCallback then drops any pending posts of this listener.
                val cursor = capturedA as BridgeCursor

                val listener = capturedB as BridgeListener

                (cursor.choreographer as Choreographer).removeFrameCallback(
                    listener
                )

                return Unit
            }

            7 -> {
                // Case 7 receives the view tree owners and does nothing at all when the frame is
                // already disposed.
                val owners = argument as ViewTreeOwners

                val frame = capturedA as BridgeFrame

                if (!frame.disposed) {

                    val lifecycle = owners.lifecycleOwner.lifecycle

                    val content = capturedB as ContentBlock
                    // lastContent is recorded before either branch below, so the newest content is
                    // kept even when neither branch applies it.
                    frame.lastContent = content

                    // The first call only remembers this lifecycle and registers the frame as its
                    // observer; no content is set on this path.
                    if (frame.addedLifecycle == null) {
                        frame.addedLifecycle = lifecycle
                        lifecycle.addObserver(frame)
                    } else if (lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {

                        // Later calls set content right away, but only when the current owners'
                        // lifecycle is at least CREATED; below that, only lastContent changes. The
                        // content is wrapped in a ContentBlock around a BridgeWriter of kind 1
                        // that receives both the frame and the new content.
                        val wrapped = ContentBlock(
                            true,
                            -2000640158,
                            BridgeWriter(
                                frame, content, 1
                            )
                        )
                        frame.original.setContent(wrapped)
                    }
                }

                return Unit
            }

            8 -> {
                // Case 8 places the placeables of every ItemRange in capturedA into the placement
                // scope passed as the argument.
                val scope = argument as BridgeRange
                val items = capturedA as ArrayList<*>

                val count = items.size

                for (i in 0 until count) {

                    val item = items[i] as ItemRange

                    // Int.MIN_VALUE in layoutSize marks an item whose position was never set;
                    // placing it fails fast with IllegalArgumentException instead of using that
                    // size in the mirroring below.
                    if (item.layoutSize == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }

                    val placeables = item.placeables
                    val placeableCount = placeables.size

                    for (i2 in 0 until placeableCount) {

                        val placeable = placeables[i2] as BridgeSpec

                        // placeableOffsets is a flat array of x,y pairs, so placeable i2 reads
                        // entries 2*i2 and 2*i2+1.
                        val index = i2 * 2
                        val offsets = item.placeableOffsets
                        // The packed long keeps x in the upper 32 bits and y in the lower 32 bits,
                        // which is how the reads below unpack it, with shr 32 and a 0xFFFFFFFF
                        // mask.
                        var offset = IntOffsets.pack(offsets[index], offsets[index + 1])

                        val reverse = item.reverseLayout
                        val vertical = item.isVertical

                        // In reverse layout only the main-axis coordinate is mirrored inside
                        // layoutSize, minus the placeable's main-axis extent: vertical mirrors y
                        // using height, horizontal mirrors x using width. With layoutSize 100, y
                        // 10 and height 20, a vertical item moves to y 70.
                        if (reverse) {

                            val x = if (vertical) {
                                (offset shr 32).toInt()
                            } else {
                                (item.layoutSize - (offset shr 32).toInt()
                                        - if (vertical) placeable.height else placeable.width)
                            }

                            val y = if (vertical) {
                                (item.layoutSize - (offset and 0xFFFFFFFFL).toInt()
                                        - if (vertical) placeable.height else placeable.width)
                            } else {
                                (offset and 0xFFFFFFFFL).toInt()
                            }
                            offset = IntOffsets.pack(x, y)
                        }

                        // visualOffset is added after mirroring, so it shifts the final position
                        // by the same amount in both normal and reverse layouts.
                        val placedOffset = PackedOffset.plus(offset, item.visualOffset)

                        // Vertical items go through placeAbsolute and horizontal items through
                        // placeRelative.
                        if (vertical) BridgeRange.placeAbsolute(
                            scope,
                            placeable,
                            placedOffset
                        ) else BridgeRange.placeRelative(
                            scope,
                            placeable,
                            placedOffset
                        )
                    }
                }

                (capturedB as DerivedState2).getValue()

                return Unit
            }

            9 -> {

                // Case 9 forwards the argument to the captured callback only when it differs from
                // capturedA; Intrinsics.areEqual treats two nulls as equal and otherwise uses
                // equals, so an equal key causes no call.
                val next = argument as BridgeKey

                if (!Intrinsics.areEqual(capturedA, next)) {
                    (capturedB as Function1<Any?, Any?>).invoke(next)
                }

                return Unit
            }

            10 -> {
                // Case 10 consumes the key event only when all three checks hold: the mode's
                // current handle is Selection, the key is KEYCODE_BACK, and the event type
                // compares equal to 1. Otherwise it returns false and does nothing.
                val event = (argument as KeyEventWrapper).nativeKeyEvent
                val mode = capturedA as BridgeMode
                var handled = false

                if (mode.currentHandle() == BridgeToken.Selection
                    && event.keyCode == KeyEvent.KEYCODE_BACK
                    && ValueComparisons.sameValue(
                        KeyEvents.eventType(event), 1
                    )
                ) {
                    (capturedB as BridgeNode).deselect(null)
                    // Deselecting passes a null argument, and handled becomes true so the caller
                    // learns the event was used.
                    handled = true
                }

                return handled
            }

            11 -> {
                // Case 11 asks TextHelpers for placements built from the captured list and the
                // target's layout provider; a null result places nothing.
                val scope = argument as BridgeRange

                val layoutProvider = (capturedB as BridgeTarget).layoutProvider

                val placements = TextHelpers.collectPlacements(capturedA as List<*>, layoutProvider)

                if (placements != null) {
                    val size = placements.size
                    for (i in 0 until size) {
                        val pair = placements[i] as Pair<*, *>
                        val placeable = pair.first as BridgeSpec
                        // A provider, when present, is invoked at the moment of placement, so it
                        // yields the offset current at that time; without one the placeable goes
                        // to packed offset 0, where both halves are zero.
                        val offsetProvider = pair.second as (() -> Any?)?
                        BridgeRange.placeAt(
                            scope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }

                return Unit
            }

            12 -> {
                // Case 12 handles key events only from a physical device: a null device, a device
                // without support for source 513, or a virtual device all give false.
                val keyEvent = (argument as KeyEventWrapper).nativeKeyEvent

                val device = keyEvent.device

                var handled = false

                if (device != null && device.supportsSource(513)
                    && !device.isVirtual) {
                    // The event type must compare equal to 2 and the event's own source must
                    // differ from 257 before any key code is checked.
                    if (ValueComparisons.sameValue(
                            KeyEvents.eventType(keyEvent), 2
                        ) && keyEvent.source != 257) {
                        val focusNavigator = capturedA as FocusNavigator
                        // Key codes 19, 20, 21 and 22 map to focus directions 5, 6, 3 and 4, and
                        // handled is whatever moveFocus returns, so a move that fails leaves the
                        // event unhandled.
                        if (TextHelpers.matchesKey(19, keyEvent)) {
                            handled = focusNavigator.moveFocus(5)
                        } else if (TextHelpers.matchesKey(20, keyEvent)) {
                            handled = focusNavigator.moveFocus(6)
                        } else if (TextHelpers.matchesKey(21, keyEvent)) {
                            handled = focusNavigator.moveFocus(3)
                        } else if (TextHelpers.matchesKey(22, keyEvent)) {
                            handled = focusNavigator.moveFocus(4)
                        } else if (TextHelpers.matchesKey(23, keyEvent)) {
                            // Key code 23 shows the keyboard controller when one exists and
                            // reports the event handled even when the controller is null; any
                            // other key code returns false.
                            val controller = (capturedB as BridgeMode).keyboardController
                            if (controller != null) {
                                (controller as BridgeEffect).show()
                            }
                            handled = true
                        }
                    }
                }

                return handled
            }

            13 -> {
                // Case 13 only builds a ViewAttachListener of kind 3 from the state and provider,
                // with no other side effect.
                val state = capturedA as DerivedState2

                val provider = capturedB as ContextProvider

                return ViewAttachListener(3, state, provider)
            }

            14 -> {
                val scope = argument as BridgeRange
                // Case 14 places two optional lists in order: first the pairs with fixed packed
                // offsets, then the pairs whose offsets come from providers. A null list is
                // skipped.
                val fixedPlacements = capturedA as ArrayList<*>?

                if (fixedPlacements != null) {
                    val size = fixedPlacements.size
                    for (i in 0 until size) {
                        val pair = fixedPlacements[i] as Pair<*, *>

                        BridgeRange.placeAt(
                            scope,
                            pair.first as BridgeSpec,
                            (pair.second as PackedOffset).packed
                        )
                    }
                }

                val providedPlacements = capturedB as ArrayList<*>?

                if (providedPlacements != null) {
                    val size = providedPlacements.size
                    for (i in 0 until size) {
                        val pair = providedPlacements[i] as Pair<*, *>
                        val placeable = pair.first as BridgeSpec
                        // As in case 11, a null provider places the item at packed offset 0, and a
                        // non-null one is invoked at placement time.
                        val offsetProvider = pair.second as (() -> Any?)?

                        BridgeRange.placeAt(
                            scope,
                            placeable,
                            if (offsetProvider != null) (offsetProvider.invoke() as PackedOffset).packed else 0L
                        )
                    }
                }

                return Unit
            }

            15 -> {
                // Case 15 hands the change's position and the captured matrix to handleDrag and
                // consumes the change only when that call returns true.
                val change = argument as BridgeTask

                val position = change.position

                val adjustment = capturedB as BridgeMatrix

                if ((capturedA as BridgeVector).handleDrag(position, adjustment)) {
                    change.consume()
                }

                return Unit
            }

            16 -> {
                // Case 16 updates the controller before forwarding, so the callback in capturedB
                // runs after the controller already holds the new selection.
                val selection = argument as BridgeGroup

                (capturedA as SelectionController).updateSelection(selection)
                (capturedB as Function1<Any?, Any?>).invoke(selection)

                return Unit
            }

            17 -> {
                // Case 17 adds two menu entries, each with a callback built from the point and the
                // controller and indexed 0 and 1. Entry 2 is enabled while the controller has a
                // selection, and entry 4 while not everything is selected; both flags are plain
                // Booleans computed at this moment.
                val menu = argument as BridgeLayer

                val controller = capturedB as SelectionController
                val hasSelection: Boolean = controller.hasSelection()

                val point = capturedA as BridgePoint

                BridgeLayer.addItem(menu, BridgeQueue(2), hasSelection, BridgeCallback(point, controller, 0))

                val allSelected = controller.isAllSelected()

                BridgeLayer.addItem(menu, BridgeQueue(4), !allSelected, BridgeCallback(point, controller, 1))

                listOf(Unit, Unit)

                return Unit
            }

            18 -> {
                val menu = argument as BridgeLayer

                // Case 18 builds four menu entries for the node's text; each SelectionMenuAction
                // gets the point, the node and its own index from 0 to 3.
                val node = capturedA as BridgeNode

                // When LongRangeUtils.collapsed reports the current selection, entries 1 and 2 are
                // disabled; entry 1 also needs the node's editable value to be true.
                val collapsed = LongRangeUtils.collapsed(node.currentValue().selection)
                val editable = node.editable
                val canCut = !collapsed && (editable.value as Boolean)

                val point = capturedB as BridgePoint

                BridgeLayer.addItem(menu, BridgeQueue(1), canCut, SelectionMenuAction(point, node, 0))
                BridgeLayer.addItem(menu, BridgeQueue(2), !collapsed, SelectionMenuAction(point, node, 1))

                var canPaste = false
                if (editable.value as Boolean) {
                    val clipboard = node.clipboard
                    if (clipboard != null) {
                        val primaryClip = (clipboard as AndroidClipboard).clipboardManager.primaryClipDescription
                        canPaste = primaryClip?.hasMimeType("text/*") ?: false
                    }
                }

                BridgeLayer.addItem(menu, BridgeQueue(3), canPaste, SelectionMenuAction(point, node, 2))

                // The last item stays enabled while the selection length differs from the text
                // length.
                val notFullySelected = LongRangeUtils.length(node.currentValue().selection) !=
                        node.currentValue().annotatedText.text.length

                // For a five-character text with three characters selected the lengths differ and
                // entry 4 is enabled; with all five selected it is disabled.
                BridgeLayer.addItem(menu, BridgeQueue(4), notFullySelected, SelectionMenuAction(point, node, 3))

                return Unit
            }

            19 -> {
                // Case 19 gives the semantics node the captured string as its description and an
                // onClick whose action is a TagProvider of kind 16 over the feedback object; the
                // BridgeKey2's first argument is null.
                val semantics = argument as BridgeMap

                BridgeSet.setDescription(semantics, capturedA as String)
                val feedback = capturedB as ResponseFeedback
                val action = TagProvider(16, feedback)

                (semantics as BridgeStep).set(
                    BridgeItem.onClick,
                    BridgeKey2(null, action)
                )

                return Unit
            }

            20 -> {
                val semantics = argument as BridgeMap

                // Case 20 exposes sheet actions to accessibility, and a sheet whose drag state is
                // Hidden gets none of them.
                val sheet = capturedA as BottomSheetModel

                if (sheet.dragState.currentValue.value != SheetPosition.Hidden) {

                    val scope = capturedB as TaskScope

                    val step = semantics as BridgeStep

                    // Every visible sheet gets a dismiss action, SheetAction kind 1, bound to the
                    // sheet and the captured scope.
                    step.set(
                        BridgeItem.dismissAction,
                        BridgeKey2(
                            null, SheetAction(
                                sheet,
                                scope,
                                1
                            )
                        )
                    )

                    val dragState = sheet.dragState

                    // A half-expanded sheet also gets an expand action of kind 2. Any other
                    // visible state gets a collapse action of kind 3 only when the drag anchors
                    // include a HalfExpanded position, so a sheet without that anchor offers
                    // dismiss alone.
                    if (dragState.currentValue.value == SheetPosition.HalfExpanded) {

                        step.set(
                            BridgeItem.expandAction,
                            BridgeKey2(
                                null, SheetAction(
                                    sheet,
                                    scope,
                                    2
                                )
                            )
                        )
                    } else if (dragState.anchors().positions.containsKey(SheetPosition.HalfExpanded)) {

                        step.set(
                            BridgeItem.collapseAction,
                            BridgeKey2(
                                null, SheetAction(
                                    sheet,
                                    scope,
                                    3
                                )
                            )
                        )
                    }
                }

                return Unit
            }

            21 -> {
                // Case 21 sets the description and an onClick whose action is a TagProvider of
                // kind 18 around the captured SheetAction.
                val semantics = argument as BridgeMap

                BridgeSet.setDescription(semantics, capturedA as String)

                val sheetAction = capturedB as SheetAction

                (semantics as BridgeStep).set(
                    BridgeItem.onClick, BridgeKey2(
                        null, TagProvider(18, sheetAction)
                    )
                )

                return Unit
            }

            22 -> {
                // Case 22 configures navigation options: animations first, then, for graph
                // destinations only, an optional popUpTo.
                val options = argument as NavOptionsDsl

                // Both animation ids start at -1 before NavLambdas.defaultAnim runs on the spec,
                // so any id it leaves unset reaches the builder as -1.
                val anim = AnimSpec()
                anim.enter = -1
                anim.exit = -1
                NavLambdas.defaultAnim.invoke(anim)

                val target = options.builder
                target.enterAnim = anim.enter
                target.exitAnim = anim.exit

                // Destinations that are not a RouteGraph get only the animations.
                val destination = capturedA as RouteNode

                if (destination is RouteGraph) {

                    val iterator = RouteNode.hierarchy(destination).iterator()

                    val controller = capturedB as NavigationHandler

                    // Pop up to the graph's start destination unless the current destination already lives in this hierarchy.
                    var found = false
                    // Each node of the destination's hierarchy is compared with the parent of the
                    // controller's current destination, and the current destination is read again
                    // on every step. The first match stops the walk.
                    while (iterator.hasNext()) {
                        val node = iterator.next()
                        val current = controller.currentDestination()
                        if (Intrinsics.areEqual(node, current?.parent)) {
                            found = true
                            break
                        }
                    }

                    // With no match, popUpTo targets the id of the last node of the sequence that
                    // SequenceUtils.generate builds from the controller's graph and
                    // NavLambdas.startDestinationStep, using NavLambdas.popUpToConfig. With a
                    // match, this code adds no popUpTo.
                    if (!found) {
                        val graph = controller.graph()
                        options.popUpTo(
                            (SequenceUtils.last(
                                SequenceUtils.generate(
                                    NavLambdas.startDestinationStep,
                                    graph
                                )
                            ) as RouteNode).id, NavLambdas.popUpToConfig
                        )
                    }
                }

                return Unit
            }

            23 -> {
                // Case 23 maps a back-stack entry through the navigator. It returns null when the
                // entry has no destination or the navigator returns null.
                val entry = argument as BackStackEntry

                val destination = entry.destination

                if (destination != null) {
                    val arguments = entry.arguments()
                    val routeOptions = capturedB as RouteOptions
                    val navigator = capturedA as RouteNavigator

                    val navigated = navigator.navigate(destination, arguments, routeOptions, null)
                    if (navigated != null) {
                        // When the navigator returns the same destination, the original entry is
                        // returned unchanged.
                        if (Intrinsics.areEqual(navigated, destination)) {
                            return entry
                        }
                        val state = navigator.getState()
                        // Otherwise a new entry is built for the returned destination: its default
                        // arguments are merged into the old entry's arguments, and the context,
                        // host lifecycle state and viewModel come from the controller behind the
                        // navigator's state.
                        val newArguments = navigated.addInDefaultArgs(entry.arguments())
                        val controller = (state as RouteNavigatorState).controller
                        return PlatformSupport.createEntry(
                            controller.context,
                            navigated,
                            newArguments,
                            controller.hostLifecycleState(),
                            controller.viewModel
                        )
                    }
                }

                return null
            }

            24 -> {
                // Case 24 moves the controller's lifecycle observer to a new owner; when the owner
                // is already current, nothing is re-registered.
                val controller = capturedA as NavigationHandler
                val owner = capturedB as LifecycleOwner

                if (!Intrinsics.areEqual(owner, controller.lifecycleOwner)) {

                    val previousOwner = controller.lifecycleOwner

                    val observer = controller.lifecycleObserver

                    // The observer is removed from the previous owner before it is added to the
                    // new one, so it never stays attached to both; a null previous owner skips the
                    // removal.
                    previousOwner?.lifecycle?.removeObserver(observer)

                    controller.lifecycleOwner = owner

                    owner.lifecycle.addObserver(observer)
                }

                // The same kind-0 NavHostDisposer is returned whether or not the owner changed.
                return NavHostDisposer(0)
            }

            25 -> {
                // Case 25 only builds a ViewAttachListener of kind 6 from the state and the
                // entries.
                val state = capturedA as ObservedState
                val entries = capturedB as NavHostEntries

                return ViewAttachListener(6, state, entries)
            }

            26 -> {
                // Case 26 attaches the overlay to its window manager with its own layout params,
                // then applies the captured layout direction. WindowManager.addView throws if this
                // view is already added, so this case must not run twice on an attached overlay. A
                // DisposeHandler of kind 6 around the overlay is returned.
                val overlay = capturedA as OverlayView

                overlay.windowManager.addView(overlay, overlay.layoutParams)
                overlay.updateLayoutDirection(capturedB as LayoutDirectionValue)

                return DisposeHandler(6, overlay)
            }

            27 -> {
                // Case 27 draws into the canvas scope: first an outlined ring, then a filled
                // circle when the radius state is positive.
                val drawScope = argument as CanvasScope
                val strokeWidth = drawScope.toPx(SizeRes.ringWidth)

                val colorState = capturedA as ObservedState

                val color = (colorState.value as AlignmentSpec).value

                val indicatorSize = SpacingRes.indicatorSize

                // A stroke is centred on the circle's path, so shrinking the radius by half the
                // stroke width keeps the ring's outer edge at half the indicator size. With an
                // indicator that converts to 24 px and a 4 px ring, the radius is 12 - 2 = 10 px
                // and the stroke spans 8 to 12 px.
                val halfStroke = strokeWidth / 2.0f

                CanvasScope.drawCircleDefault(
                    drawScope,
                    color,
                    drawScope.toPx(indicatorSize / 2.0f) - halfStroke,
                    0L,
                    StrokeStyle(
                        strokeWidth, 0.0f, 0, 0, 30
                    ), 108
                )

                val radiusState = capturedB as ObservedState

                // The filled circle is skipped when the radius state is 0 dp or less. Its radius
                // is also reduced by half the ring's stroke, and the color state is read again for
                // it.
                if (java.lang.Float.compare((radiusState.value as DpValue).value, 0.0f) > 0) {
                    CanvasScope.drawCircleDefault(
                        drawScope,
                        (colorState.value as AlignmentSpec).value,
                        drawScope.toPx((radiusState.value as DpValue).value) - halfStroke,
                        0L,
                        FillStyle.instance,
                        108
                    )
                }
                return Unit
            }

            else -> {
                // The default branch resolves the TypefaceRequest in capturedB with the
                // FontResolver in capturedA. The argument must be a Function1 even though it is
                // only handed on to an async task.
                val onAsyncCompletion = argument as Function1<*, *>
                val resolver = capturedA as FontResolver
                val asyncAdapter = resolver.asyncAdapter
                val request = capturedB as TypefaceRequest
                val platformLoader = resolver.platformLoader
                val fallbackProvider = resolver.fallbackProvider

                // Only a FontListFamily goes through list matching; any other family leaves result
                // null and falls through to the platform lookup at the end.
                val family = request.family
                var result: Any?

                if (family !is FontListFamily) {
                    result = null
                } else {
                    var fonts: List<*> = family.fonts
                    val weight = request.weight
                    val style = request.style

                    // The first pass keeps fonts whose weight equals the request and whose style
                    // matches. When it finds anything, the whole weight fallback below is skipped.
                    var matches = ArrayList<Any?>(fonts.size)
                    for (i in 0 until fonts.size) {
                        val font = fonts[i]
                        val entry = font as FontEntry
                        if (Intrinsics.areEqual(entry.weight, weight) && FontStyles.matches(entry.style, style)) {
                            matches.add(font)
                        }
                    }

                    if (matches.isEmpty()) {
                        // The fallback narrows the candidates to style matches but keeps the whole
                        // list when no font matches the style, so style is preferred but not
                        // required. An empty font list stays empty through every pass.
                        val styleMatches = ArrayList<Any?>(fonts.size)
                        for (i in 0 until fonts.size) {
                            val font = fonts[i]
                            if (FontStyles.matches((font as FontEntry).style, style)) {
                                styleMatches.add(font)
                            }
                        }
                        if (!styleMatches.isEmpty()) {
                            fonts = styleMatches
                        }

                        // Comparing against rangeStart and rangeEnd picks one of three searches.
                        // Each loop tracks the nearest weight below the request and the nearest
                        // above it, and an exact weight ends the loop early as both.
                        val belowRange = weight.compareTo(FontWeightValue.rangeStart)
                        val requested = weight.weight

                        // Below the range prefer lighter weights, above it prefer heavier ones.
                        if (belowRange < 0) {
                            // Below rangeStart, the nearest lighter weight wins and the nearest
                            // heavier is used only when nothing lighter exists. For a request of
                            // 350 below rangeStart, fonts at 300 and 500 give 300; fonts at 500
                            // and 700 only give 500.
                            var lighter: FontWeightValue? = null
                            var heavier: FontWeightValue? = null
                            for (i in 0 until fonts.size) {
                                val candidate = (fonts[i] as FontEntry).weight
                                val candidateWeight = candidate.weight
                                if (Intrinsics.compare(candidate.weight, requested) < 0) {
                                    if (lighter == null || Intrinsics.compare(candidateWeight, lighter.weight) > 0) {
                                        lighter = candidate
                                    }
                                } else {
                                    if (Intrinsics.compare(candidateWeight, requested) <= 0) {
                                        lighter = candidate
                                        heavier = lighter
                                        break
                                    }
                                    if (heavier == null || Intrinsics.compare(candidateWeight, heavier.weight) < 0) {
                                        heavier = candidate
                                    }
                                }
                            }
                            if (lighter == null) {
                                lighter = heavier
                            }
                            // Every font with the chosen weight is kept, in list order, so several
                            // entries of that weight can reach matches, but only the first is
                            // loaded.
                            matches = ArrayList(fonts.size)
                            for (i in 0 until fonts.size) {
                                val font = fonts[i]
                                if (Intrinsics.areEqual((font as FontEntry).weight, lighter)) {
                                    matches.add(font)
                                }
                            }
                        } else {
                            val rangeEnd = FontWeightValue.rangeEnd
                            // Above rangeEnd the preference flips: the nearest heavier weight wins
                            // and the nearest lighter is the fallback.
                            if (weight.compareTo(rangeEnd) > 0) {
                                var lighter: FontWeightValue? = null
                                var heavier: FontWeightValue? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as FontEntry).weight
                                    val candidateWeight = candidate.weight
                                    if (Intrinsics.compare(candidate.weight, requested) < 0) {
                                        if (lighter == null || Intrinsics.compare(candidateWeight, lighter.weight) > 0) {
                                            lighter = candidate
                                        }
                                    } else {
                                        if (Intrinsics.compare(candidateWeight, requested) <= 0) {
                                            lighter = candidate
                                            heavier = lighter
                                            break
                                        }
                                        if (heavier == null || Intrinsics.compare(candidateWeight, heavier.weight) < 0) {
                                            heavier = candidate
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matches = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if (Intrinsics.areEqual((font as FontEntry).weight, lighter)) {
                                        matches.add(font)
                                    }
                                }
                            } else {
                                // Between the two bounds, only candidates at or below rangeEnd are
                                // considered, preferring the nearest heavier and then the nearest
                                // lighter.
                                var lighter: FontWeightValue? = null
                                var heavier: FontWeightValue? = null
                                for (i in 0 until fonts.size) {
                                    val candidate = (fonts[i] as FontEntry).weight
                                    if (Intrinsics.compare(candidate.weight, rangeEnd.weight) <= 0) {
                                        val candidateWeight = candidate.weight
                                        if (Intrinsics.compare(candidate.weight, requested) < 0) {
                                            if (lighter == null || Intrinsics.compare(candidateWeight, lighter.weight) > 0) {
                                                lighter = candidate
                                            }
                                        } else {
                                            if (Intrinsics.compare(candidateWeight, requested) <= 0) {
                                                lighter = candidate
                                                heavier = lighter
                                                break
                                            }
                                            if (heavier == null || Intrinsics.compare(candidateWeight, heavier.weight) < 0) {
                                                heavier = candidate
                                            }
                                        }
                                    }
                                }
                                if (heavier != null) {
                                    lighter = heavier
                                }
                                matches = ArrayList(fonts.size)
                                for (i in 0 until fonts.size) {
                                    val font = fonts[i]
                                    if (Intrinsics.areEqual((font as FontEntry).weight, lighter)) {
                                        matches.add(font)
                                    }
                                }

                                // matches is empty here only when every candidate is above
                                // rangeEnd; the search then repeats over candidates at or above
                                // rangeEnd, nearest heavier first, which picks the lightest of
                                // them.
                                if (matches.isEmpty()) {
                                    val minimum: FontWeightValue? = FontWeightValue.rangeEnd
                                    var closest: FontWeightValue? = null
                                    var closestHeavier: FontWeightValue? = null
                                    for (i in 0 until fonts.size) {
                                        val candidate = (fonts[i] as FontEntry).weight
                                        if (minimum == null || Intrinsics.compare(candidate.weight, minimum.weight) >= 0) {
                                            val candidateWeight = candidate.weight
                                            if (Intrinsics.compare(candidate.weight, requested) < 0) {
                                                if (closest == null || Intrinsics.compare(candidateWeight, closest.weight) > 0) {
                                                    closest = candidate
                                                }
                                            } else {
                                                if (Intrinsics.compare(candidateWeight, requested) <= 0) {
                                                    closest = candidate
                                                    closestHeavier = closest
                                                    break
                                                }
                                                if (closestHeavier == null || Intrinsics.compare(candidateWeight, closestHeavier.weight) < 0) {
                                                    closestHeavier = candidate
                                                }
                                            }
                                        }
                                    }
                                    if (closestHeavier != null) {
                                        closest = closestHeavier
                                    }
                                    matches = ArrayList(fonts.size)
                                    for (i in 0 until fonts.size) {
                                        val font = fonts[i]
                                        if (Intrinsics.areEqual((font as FontEntry).weight, closest)) {
                                            matches.add(font)
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Only the first match is loaded. Its key is looked up under the cache lock,
                    // in resultCache first and then in permanentCache.
                    val cache = asyncAdapter.cache
                    val loaded: Pair<List<*>?, Any?>

                    if (matches.size > 0) {
                        val font = matches[0] as FontEntry

                        var typeface: Any? = null
                        var fromCache = false
                        synchronized(cache.lock) {
                            val key = FontKey(font)
                            var cachedEntry = cache.resultCache.get(key) as CachedTypeface?
                            if (cachedEntry == null) {
                                cachedEntry = cache.permanentCache.get(key) as CachedTypeface?
                            }
                            // A found entry counts as a hit even when it holds null, so a font
                            // earlier stored as null fails below without another load attempt.
                            if (cachedEntry != null) {
                                typeface = cachedEntry.result
                                fromCache = true
                            }
                        }

                        // Loading runs outside the lock. Any exception from the platform loader is
                        // rethrown as an IllegalStateException that names the font and keeps the
                        // original as its cause, and nothing is cached in that case.
                        if (!fromCache) {
                            typeface = try {
                                platformLoader.load(font)
                            } catch (e: Exception) {
                                throw IllegalStateException("Unable to load font $font", e)
                            }
                            val key = FontKey(font)
                            synchronized(cache.lock) {
                                // A null load is stored in permanentCache and a non-null typeface
                                // in resultCache.
                                if (typeface == null) {
                                    cache.permanentCache.put(key, CachedTypeface(null))
                                } else {
                                    cache.resultCache.put(key, CachedTypeface(typeface))
                                }
                            }
                        }

                        // A null typeface fails here, whether it was just loaded or came from the
                        // cache.
                        if (typeface == null) {
                            throw IllegalStateException("Unable to load font $font")
                        }

                        // Synthesis receives the loaded typeface and the chosen font together with
                        // the requested weight and style and the request's synthesis setting. The
                        // first pair slot is null.
                        loaded = Pair(
                            null,
                            TypefaceSynthesis.synthesize(
                                request.synthesis,
                                typeface,
                                font,
                                request.weight,
                                request.style
                            )
                        )
                    } else {
                        // Reached only when the family's font list is empty, because every weight
                        // search above picks some weight from a non-empty list; the resolver's
                        // fallbackProvider then supplies the value.
                        loaded = Pair(null, fallbackProvider.invoke(request))
                    }

                    val pendingFonts = loaded.first
                    val initialValue = loaded.second

                    // A null pending list yields an ImmutableResult around the value, flagged
                    // true. Otherwise an AsyncTypefaceTask carrying onAsyncCompletion is launched
                    // in the adapter's scope with UNDISPATCHED start, and an AsyncResult wrapping
                    // that task is returned.
                    if (pendingFonts == null) {
                        result = ImmutableResult(initialValue, true)
                    } else {
                        val task = AsyncTypefaceTask(
                            pendingFonts,
                            initialValue,
                            request,
                            asyncAdapter.cache,
                            onAsyncCompletion,
                            platformLoader
                        )
                        Launchers.launch(asyncAdapter.scope, null, LaunchStart.UNDISPATCHED, AsyncLoadJob(task, null), 1)
                        result = AsyncResult(task)
                    }
                }

                // This is the platform lookup for families that are not a FontListFamily. A null
                // or DefaultFamily family calls createTypeface with a null name, a GenericFamily
                // passes its name, and any other family ends in an IllegalStateException.
                if (result == null) {
                    val platformRequest = capturedB as TypefaceRequest
                    val fontFamily = platformRequest.family
                    val isDefault = if (fontFamily == null) true else fontFamily is DefaultFamily
                    val requestStyle = platformRequest.style
                    val requestWeight = platformRequest.weight

                    var platformResult: ImmutableResult? = null
                    var typeface: Typeface? = null
                    if (isDefault) {
                        typeface = PlatformSupport.createTypeface(null, requestWeight, requestStyle)
                    } else if (fontFamily is GenericFamily) {
                        typeface = PlatformSupport.createTypeface(fontFamily.name, requestWeight, requestStyle)
                    }
                    if (isDefault || fontFamily is GenericFamily) {
                        platformResult = ImmutableResult(typeface, true)
                    }

                    if (platformResult == null) {
                        throw IllegalStateException("Could not load font")
                    }
                    result = platformResult
                }

                return result
            }
        }
    }
}
