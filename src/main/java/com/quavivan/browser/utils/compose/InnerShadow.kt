/*
 * Draws an inner shadow on top of a composable's content: after the content, a blurred
 * rounded-rectangle stroke is drawn onto the canvas, shifted by an offset.
 */
package com.quavivan.browser.utils.compose

import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

/**
 * Draws a shadow inside the rounded bounds, over the content: a blurred stroke of [color] at
 * [alpha] along the edges, [spread] wide, moved by [offset].
 */
fun Modifier.innerShadow(
    color: Color,
    alpha: Float,
    cornerRadius: Dp,
    blur: Dp,
    offset: DpOffset,
    spread: Dp,
): Modifier = drawWithContent {
    drawContent()
    drawIntoCanvas { canvas ->
        val spreadPx = spread.toPx()
        val radius = cornerRadius.toPx()
        val paint = Paint().apply {
            style = PaintingStyle.Stroke
            strokeWidth = spreadPx
            this.color = color.copy(alpha = alpha)
        }
        // The blur is set only when its radius is positive, since BlurMaskFilter rejects a radius
        // of zero or less.
        if (blur.toPx() > 0f) {
            paint.asFrameworkPaint().maskFilter = BlurMaskFilter(blur.toPx(), BlurMaskFilter.Blur.NORMAL)
        }
        // save and restore undo the translate, so nothing drawn later is moved.
        canvas.save()
        canvas.translate(offset.x.toPx(), offset.y.toPx())
        // A stroke is centered on its path, so insetting by half its width keeps the whole stroke
        // inside the bounds; spread 8px on a 100x40 box draws the rect from 4,4 to 96,36.
        val inset = spreadPx / 2
        val shadowSize = Size(size.width - spreadPx, size.height - spreadPx)
        canvas.drawRoundRect(inset, inset, inset + shadowSize.width, inset + shadowSize.height, radius, radius, paint)
        canvas.restore()
    }
}
