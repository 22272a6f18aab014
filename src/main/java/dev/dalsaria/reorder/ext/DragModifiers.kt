package dev.dalsaria.reorder.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned

import dev.dalsaria.reorder.IReorderableGridState

// The grid: records its window bounds and runs the tap, long press and drag gestures.
fun <T> Modifier.dragContainer(state: IReorderableGridState<T>): Modifier =
    onGloballyPositioned(DragContainerLayoutListener(state))
        .pointerInput(state) { DragContainerGestures(state).detect(this) }

// An item's handle: records the item's window bounds, keyed by the item.
fun <T> Modifier.dragHandle(state: IReorderableGridState<T>, item: T): Modifier =
    onGloballyPositioned(DragHandleLayoutListener(state, item))

// An item's slot: hidden while its item is dragged or animating.
fun <T> Modifier.dragItem(state: IReorderableGridState<T>, index: Int): Modifier =
    DragItemModifier(state, index).invoke(this)
