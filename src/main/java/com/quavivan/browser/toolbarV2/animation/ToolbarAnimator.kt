package com.quavivan.browser.toolbarV2.animation

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.utils.compose.DpAnimationConverter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.mozilla.fenix.components.toolbar.ToolbarPosition
import kotlin.math.max
import kotlin.math.min

/**
 * A class the handles the toolbar's translation in a unified way.
 */
class ToolbarAnimator(
    val scope: CoroutineScope,
    val density: Density,
    val onTranslate: (ToolbarData) -> Unit
) {

    /**
     * Top offset in Dp: 0 is fully shown and -topMaxHeight is fully collapsed. Bottom uses 0 and
     * +bottomMaxHeight.
     */
    val topAnimator = Animatable(0.dp, DpAnimationConverter(density))
    private var wasTopLastExpanding: Boolean = false
    val bottomAnimator = Animatable(0.dp, DpAnimationConverter(density))
    private var wasBottomLastExpanding: Boolean = false

    /**
     * Starts with zero heights, so until the first update every clamp and snap target is 0dp.
     */
    val _lastToolbarUpdateData = MutableStateFlow(
        ToolbarData(0f, 0f, 0.dp, 0.dp)
    )

    /**
     * Both max heights come from the latest ToolbarData, which toolbarAnimatorBindTo3 writes.
     */
    val bottomMaxHeight: Dp get() = _lastToolbarUpdateData.value.bottomHeight
    val topMaxHeight: Dp get() = _lastToolbarUpdateData.value.topHeight

    suspend fun snapImmediately() {
        // If there's no in progress animation
        if (!topAnimator.isRunning && !bottomAnimator.isRunning) {
            // If still with no translation,
            // snap the two bars immediately
            val (topTranslation, bottomTranslation) = if (topMaxHeight > bottomMaxHeight) {
                // If taller than half, then prefer collapsed
                // to reserve user-space
                if (bottomAnimator.value >= bottomMaxHeight / 2) {
                    -topMaxHeight to bottomMaxHeight
                } else {
                    0.dp to 0.dp
                }
            } else {
                // With topMaxHeight 56dp, -20dp is at least -28dp, so both bars snap back to fully
                // shown.
                if (topAnimator.value >= -topMaxHeight / 2) {
                    0.dp to 0.dp
                } else {
                    -topMaxHeight to bottomMaxHeight
                }
            }

            // Both bars always get the same state, either both shown or both collapsed.
            topAnimator.snapTo(topTranslation)
            bottomAnimator.snapTo(bottomTranslation)

        } else {
            // Collapse the animator to be immediately the same as the target
            //   so that when starting a scroll,
            //   it doesn't appear as if it's starting from an old value
            //   of an in-progress animation.
            topAnimator.snapTo(topAnimator.targetValue)
            bottomAnimator.snapTo(bottomAnimator.targetValue)

        }
    }

    /**
     * Either condition selects the branch. Both need a negative yListDelta.
     */
    suspend fun forceExpandIfNotAlready(yListDelta: Float) {
        when {
            // If scrolling down and either bar is not fully collapsed
            // then re-expand now
            yListDelta < 0 &&
                    (topAnimator.value != -topMaxHeight &&
                            // If the animation is in progress and it's expanding
                            // then leave it running.
                            // These lines of conditions here exclude that
                            !(topAnimator.isRunning && wasTopLastExpanding)) ||
            yListDelta < 0 &&
                    (bottomAnimator.value != bottomMaxHeight &&
                            // If the last animation was expanding
                            // then leave it as it is.
                            // These lines of conditions here exclude that
                            !wasBottomLastExpanding)
            -> {
                // re-expand
                topAnimator.stop() // Stop current translation first!
                bottomAnimator.stop()
                // Runs the top animation and then the bottom one, without overlap.
                expandWithAnimation()
            }

            else -> return
        }
    }

    // Translate immediately
    suspend fun translate(y: Float) {
        // y is in pixels. It is converted to a raw dp float before clamping.
        val ytDp = with(density) { y.toDp() }.value
        // A positive y pushes bottom toward bottomMaxHeight and top toward -topMaxHeight. Example:
        // bottom 10dp plus 20dp gives 30dp.
        bottomAnimator.snapTo(
            max(
                0f,
                min(bottomMaxHeight.value, bottomAnimator.value.value + ytDp)
            ).dp
        )
        topAnimator.snapTo(
            min(
                0f,
                max(-topMaxHeight.value, topAnimator.value.value - ytDp)
            ).dp
        )
    }

    /**
     * Moves the toolbars with a drag of [dy] px on the toolbar at [position]: dragging a bottom
     * toolbar down, or a top toolbar up, hides them. [first] marks a drag's first move, which stops
     * any running animation.
     */
    fun onDrag(position: ToolbarPosition, dy: Float, first: Boolean) {
        scope.launch {
            if (first) cancelInProgressTranslation()
            translate(if (position == ToolbarPosition.BOTTOM) dy else -dy)
        }
    }

    /**
     * Ends a drag on the toolbar at [position] with [velocityY] px/s: a fling away from the page
     * hides the toolbars, one toward it shows them, and a still release snaps to the nearer end.
     */
    fun onFling(position: ToolbarPosition, velocityY: Float) {
        scope.launch {
            val towardHiding = if (position == ToolbarPosition.BOTTOM) velocityY else -velocityY
            when {
                towardHiding > 0f -> collapseWithAnimation()
                towardHiding < 0f -> expandWithAnimation()
                else -> snapImmediately()
            }
        }
    }

    suspend fun collapseWithAnimation() {
        // animateTo suspends until it finishes, so bottom starts only after top ends.
        animateToTranslationY(ToolbarPosition.TOP, -topMaxHeight)
        animateToTranslationY(ToolbarPosition.BOTTOM, bottomMaxHeight)
    }

    suspend fun expandWithAnimation() {
        animateToTranslationY(ToolbarPosition.TOP, 0.dp)
        animateToTranslationY(ToolbarPosition.BOTTOM, 0.dp)
    }


    suspend fun cancelInProgressTranslation() {
        topAnimator.stop()
        bottomAnimator.stop()
    }

    suspend fun animateToTranslationY(
        position: ToolbarPosition,
        targetY: Dp
    ) {
        when (position) {
            ToolbarPosition.TOP -> {
                // Records whether the target is at or above the current offset.
                // forceExpandIfNotAlready reads this flag.
                wasTopLastExpanding = (targetY >= topAnimator.value)
                topAnimator.animateTo(targetY)
            }

            ToolbarPosition.BOTTOM -> {
                wasBottomLastExpanding = (targetY <= bottomAnimator.value)
                bottomAnimator.animateTo(targetY)
            }
        }
    }

    var boundToToolbar = false

    /**
     * toolbarAnimatorBindTo2 fills the offsets from pixel floats and the heights from Dp values.
     */
    data class ToolbarData(
        val topOffset: Float,
        val bottomOffset: Float,
        val topHeight: Dp,
        val bottomHeight: Dp
    )
}
