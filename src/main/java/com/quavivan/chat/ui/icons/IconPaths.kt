@file:JvmName("IconPaths")

package com.quavivan.chat.ui.icons

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * Adds one path for the Java icon builders, which cannot call addPath by its compiled name. The
 * fill type, cap and join come as their codes: fill type 0 non-zero, 1 even-odd; cap 0 butt,
 * 1 round, 2 square; join 0 miter, 1 round, 2 bevel.
 */
fun addPath(
    builder: ImageVector.Builder,
    nodes: List<PathNode>,
    fillType: Int,
    fill: Brush?,
    stroke: Brush?,
    strokeWidth: Float,
    cap: Int,
    join: Int,
    miter: Float,
): ImageVector.Builder = builder.addPath(
    pathData = nodes,
    pathFillType = if (fillType == 1) PathFillType.EvenOdd else PathFillType.NonZero,
    fill = fill,
    stroke = stroke,
    strokeLineWidth = strokeWidth,
    strokeLineCap = when (cap) { 1 -> StrokeCap.Round; 2 -> StrokeCap.Square; else -> StrokeCap.Butt },
    strokeLineJoin = when (join) { 1 -> StrokeJoin.Round; 2 -> StrokeJoin.Bevel; else -> StrokeJoin.Miter },
    strokeLineMiter = miter,
)

/** A builder of the given size in dp and viewport, for the Java icon builders. */
fun newBuilder(name: String, width: Float, height: Float, viewportWidth: Float, viewportHeight: Float): ImageVector.Builder =
    ImageVector.Builder(name, width.dp, height.dp, viewportWidth, viewportHeight)

/** A solid brush of a packed colour value, as Color.value holds it. */
fun solidColor(color: Long): SolidColor = SolidColor(Color(color.toULong()))
