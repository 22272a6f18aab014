/*
 * Builds and remembers one ReorderableGridExternalState for a lazy grid. It passes the caller's
 * list state, grid state, coroutine scope, thresholds, enabled flag and callbacks into that
 * object's constructor. The object is created inside remember, so it is built only on the first
 * composition and kept across recompositions.
 */
package dev.dalsaria.reorder

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

@Composable
public fun <T> rememberReorderableGridState(
  list: State<List<T>>,
  gridState: LazyGridState,
  autoScrollDuration: Int? = 150,
  coroutineScope: CoroutineScope = rememberCoroutineScope { Dispatchers.Main },
  dragThreshold: Float = 0.1f,
  autoScrollThreshold: Float = 150f,
  dragStartDelayMillis: Long = LocalViewConfiguration.current.longPressTimeoutMillis,
  enabled: Boolean = true,
  onItemsChanged: (List<T>) -> Unit = { },
  stopScroll: (Boolean) -> Unit = { },
  onDragStarted: () -> Unit = { },
  onSwapCompleted: (Int, Int) -> Unit = { _, _ -> },
  onSwap: (List<T>, Int, Int) -> Unit = { _, _, _ -> },
  onDragTargeting: (Int, T) -> Unit = { _, _ -> },
  onTap: (Int, T) -> Unit = { _, _ -> },
): ReorderableGridExternalState<T> {
  // Because remember has no keys, arguments passed on later recompositions do not reach the stored
  // state, such as a changed enabled flag or new callback lambdas.
  val state = remember {
    ReorderableGridExternalState(
      state = list,
      gridState = gridState,
      animationScope = coroutineScope,
      threshHold = dragThreshold,
      selectedIndex = autoScrollDuration,
      autoScrollSpeed = autoScrollThreshold,
      autoScrollDuration = dragStartDelayMillis,
      enabled = enabled,
      onMenuDismissed = stopScroll,
      onOrderUpdated = onItemsChanged,
      onDragCompleted = onDragStarted,
      onSwapCompleted = onSwapCompleted,
      onSwap = onSwap,
      onLongPress = onDragTargeting,
      onTap = onTap,
    )
  }
  return state
}
