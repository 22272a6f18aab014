/*
 * Shows a Named image source, either a URL or raw bytes, through Coil in a box that fills the
 * column's leftover height, and lets the user pinch to zoom between 1x and 3x and drag the zoomed
 * image. Two remembered states, scale and dragOffset, are written by the gesture handler and read
 * by graphicsLayer, so each gesture event redraws the transform. Pan limits come from the pixel
 * constraints measured by BoxWithConstraints. The vertical limit uses the height minus the top and
 * bottom bar heights. Load failures are only logged through AppUtils.logLoadError.
 */
package com.quavivan.chat.ui.component.image

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import coil.compose.AsyncImage
import coil.compose.AsyncImagePainter
import dimens.UploadButtonsVisibility
import app.chat.tasks.AppUtils
import app.named.BytesSource
import app.named.Named
import app.named.UrlSource

/**
 * Zoomable and Pannable container for image view.
 */
@Composable
fun ColumnScope.ImageViewContainer(
    content: Named
) {
    /** Zoom boundaries for Image View. */
    val minScale = 1f
    // Scale is clamped both when it is stored and again when it is applied, so both places depend
    // on these bounds. Raising maxScale also widens the pan limits, because those grow with (scale
    // - 1).
    val maxScale = 3f

    /** Track zoom scale for Image View. */
    var scale: Float by remember { mutableStateOf(1f) }

    /** Track "drag"-"pan" offset for Image View */
    var dragOffset: Offset by remember { mutableStateOf(Offset.Zero) }

    // weight(1f) needs the ColumnScope receiver and gives this box the space left after its
    // siblings. clipToBounds stops the scaled image from drawing outside that area.
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .clipToBounds()
    ) {
        /** The current maximum width of the container, in pixels. */
        val maxWidth: Float = constraints.maxWidth.toFloat()
        /** The current maximum height of the container, in pixels. */
        val maxHeight: Float = constraints.maxHeight.toFloat()
        /** The "usable" maximum height, without the top and bottom bar heights. */
        val usableMaxHeight: Float = maxHeight -
                LocalDensity.current.run { UploadButtonsVisibility.topBarHeight.toPx() } -
                LocalDensity.current.run { UploadButtonsVisibility.bottomBarHeight.toPx() }

        // The translation is applied on top of the scale. The offsets are limited by the gesture
        // handler below, so the scaled edges cannot move past the container.
        Box(
            modifier = Modifier
                .graphicsLayer(
                    scaleX = scale.coerceIn(minimumValue = minScale, maximumValue = maxScale),
                    scaleY = scale.coerceIn(minimumValue = minScale, maximumValue = maxScale),
                    translationX = dragOffset.x,
                    translationY = dragOffset.y,
                )
                .pointerInput(key1 = Unit) {
                    // With key Unit, the gesture coroutine starts once and is not restarted on
                    // recomposition. Centroid and rotation are ignored, so only pinch zoom and pan
                    // take effect.
                    detectTransformGestures { _: Offset,
                                              panOffset: Offset,
                                              zoom: Float,
                                              _: Float ->
                        // Apply zoom boundaries with [minScale] and [maxScale].
                        scale = (scale * zoom).coerceIn(
                            minimumValue = minScale,
                            maximumValue = maxScale
                        )

                        // Apply "drag" offsets.
                        val maxDragOffsetX = (maxWidth * (scale - 1f)) / 2f
                        // For example, with usableMaxHeight 1000 and scale 2, the limit is 500. At
                        // scale 1, both limits are 0, so panning is locked until the user zooms
                        // in. The floor of 0 keeps the coerceIn range valid when the bar heights
                        // exceed the container height.
                        val maxDragOffsetY = ((usableMaxHeight * (scale - 1f)) / 2f).coerceAtLeast(0f)
                        // The pan delta is multiplied by scale, so a zoomed image moves further
                        // per finger movement. For example, with maxWidth 1080 and scale 2, x is
                        // limited to ±540. An x of 500 plus a pan of 30 × 2 = 60 gives 560, which
                        // is clamped to 540. After zooming out, the next gesture event pulls the
                        // offset back inside the smaller limits.
                        dragOffset = Offset(
                            x = (dragOffset.x + (panOffset.x * scale))
                                .coerceIn(
                                    minimumValue = -maxDragOffsetX,
                                    maximumValue = maxDragOffsetX,
                                ),
                            y = (dragOffset.y + (panOffset.y * scale))
                                .coerceIn(
                                    minimumValue = -maxDragOffsetY,
                                    maximumValue = maxDragOffsetY,
                                ),
                        )
                    }
                },
        ) {
            // Assign the source of the image to show as the Coil AsyncImage model here.
            val model: Any = when (content) {
                is UrlSource -> content.url
                is BytesSource -> content.bytes.bytes
                else -> throw NoWhenBranchMatchedException()
            }
            // The model is a String URL or a byte array, and Coil picks how to load it from that
            // type. The image fills the transformed box, so it scales and moves with it. If
            // loading fails, the throwable is logged and nothing else is shown.
            AsyncImage(
                model = model,
                contentDescription = null, // Decorative
                modifier = Modifier
                    .fillMaxSize(),
                onError = { error: AsyncImagePainter.State.Error ->
                    // Log Error
                    AppUtils.logLoadError(
                        "Unable to load image in ImageView!",
                        "ImageViewContainer",
                        error.result.throwable
                    )
                },
            )
        }
    }
}
