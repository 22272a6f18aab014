package dev.dalsaria.reorder.ext

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

import dev.dalsaria.reorder.IReorderableGridState

/**
 * Modifier transform that hides the item at [index] while it is dragged or animated.
 */
class DragItemModifier<T>(
    private val state: IReorderableGridState<T>,
    private val index: Int
) : (Modifier) -> Modifier {

    /**
     * Modifies the given Modifier component.
     * @param m The Modifier component to be modified.
     * @return The modified Modifier component.
     */
    override operator fun invoke(m: Modifier): Modifier {
        val s = state
        val i = index

        // Items being dragged or animating back after a cancel are drawn fully transparent.
        val hiddenValues = arrayOf(
            s.currentDragIndex,
            s.cancelAnimationIndex
        ).filterNotNull()

        val alpha = when {
            // The swap-animation check wins over the other rules, and it also publishes the index
            // to hiddenIndexFlow each time the modifier is evaluated.
            s.swapAnimationIndex == i -> {
                s.hiddenIndexFlow.value = i
                0F
            }
            i !in hiddenValues -> 1F
            else -> 0F
        }

        return m.alpha(alpha)
    }
}
