/*
 * Draws a progress row through AppUtils.labelRow at the top or bottom of the paged list, deciding
 * visibility from the shared refresh state and drawing nothing when hidden.
 */
package app.paging

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

@Composable
internal fun LoadingItemContent(
    isEnabled: Boolean,
    isTopLoader: Boolean,
    circleColor: Color,
    circleSize: Dp,
    strokeWidth: Dp,
    refreshState: MutableState<LoadStates>,
) {
    // The top row shows only during RefreshingState, while the bottom row shows during
    // LoadingState or IdleState, so the two rows never appear together.
    if (isTopLoader) {
        // Top row: strictly when refreshing is enabled AND state is RefreshingState
        val isVisible = isEnabled && refreshState.value is RefreshingState
        if (isVisible) {
            AppUtils.labelRow(
                circleColor = circleColor,
                circleSize = circleSize,
                strokeWidth = strokeWidth,
            )
        }
    } else {
        // Bottom row: when enabled AND state is either LoadingState or IdleState
        val isVisible =
            isEnabled && run {
                // Reading refreshState.value during composition makes this row recompose whenever
                // the state changes.
                val currentLoadState = refreshState.value
                currentLoadState is LoadingState || currentLoadState is IdleState
            }
        if (isVisible) {
            AppUtils.labelRow(
                circleColor = circleColor,
                circleSize = circleSize,
                strokeWidth = strokeWidth,
            )
        }
    }
}
