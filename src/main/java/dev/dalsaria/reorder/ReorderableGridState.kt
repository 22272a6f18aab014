package dev.dalsaria.reorder

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

/**
 * Builds and remembers the grid reorder state. Coroutines launched in the default scope run on the
 * Main dispatcher.
 */
@Composable
public fun <T> rememberReorderableGridState(
  state: State<List<T>>,
  gridState: LazyGridState,
  autoScrollDuration: Int? = 150,
  coroutineScope: CoroutineScope = rememberCoroutineScope { Dispatchers.Main },
  dragThreshold: Float = 0.1f,
  autoScrollThreshold: Float = 150f,
  dragStartDelayMillis: Long = LocalViewConfiguration.current.longPressTimeoutMillis,
  enabled: Boolean = true,
  onItemsChanged: (List<T>) -> Unit = { },
  onDragStateChanged: (Boolean) -> Unit = { },
  onDragEnd: () -> Unit = { },
  onMove: (Int, Int) -> Unit = { _, _ -> },
  onItemsMoved: List<T>.(Int, Int) -> Unit = { _, _ -> },
  onDragStart: (Int, Any?) -> Unit = { _, _ -> },
  onDragStop: (Int, Any?) -> Unit = { _, _ -> },
): ReorderableGridExternalState<T> {
  // remember has no keys, so the state is built once and keeps the first values of every argument,
  // including enabled and the callbacks. Later changes to them are not picked up.
  val state = remember {
    ReorderableGridExternalState(
      state = state,
      gridState = gridState,
      coroutineScope = coroutineScope,
      dragThreshold = dragThreshold,
      autoScrollDuration = autoScrollDuration,
      autoScrollThreshold = autoScrollThreshold,
      dragStartDelayMillis = dragStartDelayMillis,
      enabled = enabled,
      onMove = onMove,
      onItemsMoved = onItemsMoved,
      onItemsChanged = onItemsChanged,
      onDragStateChanged = onDragStateChanged,
      onDragStart = onDragStart,
      onDragStop = onDragStop,
      onDragEnd = onDragEnd,
    )
  }
  return state
}
