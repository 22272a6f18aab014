/*
 * Draws a placeholder over a composable's content and crossfades between the two as `visible`
 * changes. Both fades are driven by one Boolean transition, and a highlight can be animated over
 * the placeholder. The composed modifier keeps the size, layout direction and outline from the
 * last draw in remembered refs. `drawPlaceholder` receives those values and returns an outline,
 * which is stored back so the next draw can reuse it. While either alpha is between fully hidden
 * and fully shown, that layer is drawn inside a save layer so the alpha applies to the whole
 * layer.
 */
package com.quavivan.chat.ui.utils

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.LayoutDirection

/**
 * Fills the shape with `color`, then paints the highlight brush over it. Returns the outline it
 * used so the caller can cache it, or null for rectangles.
 */
private fun DrawScope.drawPlaceholder(
    shape: Shape,
    color: Color,
    highlight: PlaceholderHighlight?,
    alpha: Float,
    cachedOutline: Outline?,
    cachedLayoutDirection: LayoutDirection?,
    cachedSize: Size?
): Outline? {
    var updatedOutline = cachedOutline
    if (shape == RectangleShape) {
        drawRect(color = color)
        if (highlight != null) {
            // The `alpha` parameter here is the highlight animation progress passed in by the
            // caller, not a fade alpha, so both brush and alpha follow that progress.
            drawRect(brush = highlight.brush(alpha, size), alpha = highlight.alpha(alpha))
        }
        // Rectangles need no outline, so nothing is cached
        return null
    } else {
        // Reuse the previous outline only while size and layout direction are unchanged
        if (
            cachedSize != size ||
            layoutDirection != cachedLayoutDirection ||
            updatedOutline == null
        ) {
            // On the first draw `cachedSize` is null, so the outline is always created here once.
            updatedOutline = shape.createOutline(size, layoutDirection, this)
        }
        drawOutline(outline = updatedOutline, color = color)
        if (highlight != null) {
            drawOutline(
                outline = updatedOutline,
                brush = highlight.brush(alpha, size),
                alpha = highlight.alpha(alpha)
            )
        }
    }
    return updatedOutline
}

fun Modifier.placeholder(
    visible: Boolean,
    color: Color,
    shape: Shape = RectangleShape,
    highlight: PlaceholderHighlight? = null,
    placeholderFadeTransitionSpec: PlaceholderFadeTransitionSpec = { spring() },
    contentFadeTransitionSpec: PlaceholderContentTransitionSpec = { spring() }
): Modifier = composed(
    inspectorInfo = debugInspectorInfo {
        name = "placeholder"
        value = visible
        properties["color"] = color
        properties["highlight"] = highlight
        properties["shape"] = shape
    }
) {
    // Values from the previous draw, used to reuse the placeholder outline
    val cachedSize = remember { Ref<Size>() }
    val cachedLayoutDirection = remember { Ref<LayoutDirection>() }
    val cachedOutline = remember { Ref<Outline>() }

    // Keeps its last value if the highlight animation stops, so a static highlight uses progress
    // 0.
    var highlightAnimationProgress by remember { mutableFloatStateOf(0f) }

    // The state is remembered with the first `visible` value, and its target is reassigned on
    // every recomposition so the transition animates toward the new value.
    val transitionState = remember { MutableTransitionState(visible) }.apply {
        targetState = visible
    }
    val transition = updateTransition(transitionState, label = "placeholder_crossfade")
    // Reaches 1 when the placeholder is shown and 0 when it is hidden; `contentAlpha` moves the
    // opposite way, so the two crossfade.
    val placeholderAlpha by transition.animateFloat(
        transitionSpec = placeholderFadeTransitionSpec,
        label = ""
    ) { isVisible ->
        if (isVisible) 1f else 0f
    }
    val contentAlpha by transition.animateFloat(
        transitionSpec = contentFadeTransitionSpec,
        label = ""
    ) { isVisible ->
        if (isVisible) 0f else 1f
    }

    // Only run the highlight animation while the placeholder can be seen
    val animationSpec = highlight?.animationSpec
    // The highlight keeps animating while a hidden placeholder is still fading out, until its
    // alpha falls below 0.01.
    if (animationSpec != null && (visible || placeholderAlpha >= 0.01f)) {
        val infiniteTransition = rememberInfiniteTransition(label = "")
        highlightAnimationProgress = infiniteTransition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = animationSpec,
            label = ""
        ).value
    }

    val paint = remember { Paint() }
    // The draw modifier is rebuilt only when color, shape or highlight change. The alpha and
    // progress states are read inside the lambda at draw time, so they stay current without a
    // rebuild.
    remember(color, shape, highlight) {
        drawWithContent {
            // Content is drawn through a layer while it is partly faded
            when {
                // Below 0.01 the content is not drawn at all. For example, at 0.5 it goes through
                // a layer whose paint alpha is 0.5, while at 0.99 or above it is drawn directly.
                contentAlpha in 0.01f..0.99f -> {
                    paint.alpha = contentAlpha
                    withLayer(paint) {
                        this@drawWithContent.drawContent()
                    }
                }
                contentAlpha >= 0.99f -> {
                    drawContent()
                }
            }
            when {
                placeholderAlpha in 0.01f..0.99f -> {
                    paint.alpha = placeholderAlpha
                    withLayer(paint) {
                        // The returned outline replaces the cached one; a rectangle shape stores
                        // null here.
                        cachedOutline.value = drawPlaceholder(
                            shape,
                            color,
                            highlight,
                            highlightAnimationProgress,
                            cachedOutline.value,
                            cachedLayoutDirection.value,
                            cachedSize.value,
                        )
                    }
                }
                placeholderAlpha >= 0.99f -> {
                    cachedOutline.value = drawPlaceholder(
                        shape,
                        color,
                        highlight,
                        highlightAnimationProgress,
                        cachedOutline.value,
                        cachedLayoutDirection.value,
                        cachedSize.value,
                    )
                }
            }
            // These are recorded after drawing so the next draw can compare against them and
            // decide whether to recreate the outline.
            cachedSize.value = size
            cachedLayoutDirection.value = layoutDirection
        }
    }
}

/**
 * Draws `drawBlock` into an offscreen layer the size of the draw area. The layer is composited
 * with the paint's alpha when `restore` pairs with `saveLayer`.
 */
private inline fun DrawScope.withLayer(
    paint: Paint,
    drawBlock: DrawScope.() -> Unit
) {
    val canvas = drawContext.canvas
    canvas.saveLayer(Rect(Offset.Zero, size), paint)
    drawBlock()
    canvas.restore()
}

/** TransitionSpec for the placeholder fade animation. */
public typealias PlaceholderFadeTransitionSpec
        = @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>

/** TransitionSpec for the content fade animation. */
public typealias PlaceholderContentTransitionSpec
        = @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float>
