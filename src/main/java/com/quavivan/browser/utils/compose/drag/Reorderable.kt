package com.quavivan.browser.utils.compose.drag

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.awaitLongPressOrCancellation
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.zIndex
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * A row of a reorderable list: its index and key.
 */
data class ItemPosition(val index: Int, val key: Any?)

/**
 * Moves the item at [from] to [to] in [list] (the items between shift by one).
 */
fun <T> move(from: Int, to: Int, list: MutableList<T>) {
    if (from == to || from !in list.indices || to !in list.indices) return
    list.add(to, list.removeAt(from))
}

/**
 * Starts dragging the row as soon as it is touched (for drag handles).
 */
fun Modifier.detectReorder(state: ReorderableState): Modifier = pointerInput(state) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        state.ch.trySend(StartDrag(down.id, down.position))
    }
}

/**
 * Starts dragging the row after a long press on it.
 */
fun Modifier.detectReorderAfterLongPress(state: ReorderableState): Modifier = pointerInput(state) {
    awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        awaitLongPressOrCancellation(down.id)?.let { state.ch.trySend(StartDrag(down.id, it.position)) }
    }
}

/**
 * Draws the dragged row [offset] px away from its place (along [orientation]) and above the others;
 * rows not being dragged get null.
 */
fun Modifier.draggedItem(offset: Float?, orientation: Orientation = Orientation.Vertical): Modifier =
    zIndex(if (offset == null) 0f else 1f).graphicsLayer {
        if (orientation == Orientation.Vertical) translationY = offset ?: 0f else translationX = offset ?: 0f
    }

/**
 * Lets the rows of the lazy list of [state] be dragged once a row's detectReorder(AfterLongPress)
 * starts a drag. While a row is dragged over another one, [onMove] is told to move it there (from,
 * to); the dragged row follows the pointer through [state]. [maxScrollPerFrame] is the most the
 * list scrolls per pointer event when the row reaches an edge.
 */
fun Modifier.reorderable(
    state: ReorderableState,
    maxScrollPerFrame: Int,
    onMove: (ItemPosition, ItemPosition) -> Unit,
    orientation: Orientation = Orientation.Vertical,
): Modifier = pointerInput(state) {
    fun along(x: Float, y: Float) = if (orientation == Orientation.Vertical) y else x

    coroutineScope {
        var pending: StartDrag? = null
        launch { for (event in state.ch) pending = event as? StartDrag }
        awaitEachGesture {
            val down = awaitFirstDown(requireUnconsumed = false)
            pending = null
            while (true) {
                val event = awaitPointerEvent()
                val change = event.changes.firstOrNull { it.id == down.id } ?: break
                if (!change.pressed) break
                if (state.selected == null) {
                    val start = pending?.takeIf { it.id == down.id } ?: continue
                    val position = along(change.position.x, change.position.y).toInt()
                    val item = state.listState.layoutInfo.visibleItemsInfo
                        .firstOrNull { position in it.offset until it.offset + it.size } ?: break
                    pending = null
                    state.selected = item
                    state.draggedIndex = item.index
                    state.movedDist = 0f
                    continue
                }
                val selected = state.selected ?: break
                val dragged = state.draggedIndex ?: break
                val delta = change.positionChange()
                change.consume()
                state.movedDist += along(delta.x, delta.y)
                val layout = state.listState.layoutInfo
                val center = selected.offset + state.movedDist + selected.size / 2f
                val target = layout.visibleItemsInfo.firstOrNull { center >= it.offset && center < it.offset + it.size }
                if (target != null && target.index != dragged) {
                    onMove(ItemPosition(dragged, layout.itemInfoByIndex(dragged)?.key), ItemPosition(target.index, target.key))
                    state.draggedIndex = target.index
                }
                val scroll = when {
                    center < layout.viewportStartOffset + selected.size -> -maxScrollPerFrame.toFloat()
                    center > layout.viewportEndOffset - selected.size -> maxScrollPerFrame.toFloat()
                    else -> 0f
                }
                if (scroll != 0f) state.listState.dispatchRawDelta(scroll)
            }
            state.selected = null
            state.draggedIndex = null
            state.movedDist = 0f
        }
    }
}
