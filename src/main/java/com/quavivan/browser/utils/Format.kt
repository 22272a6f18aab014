package com.quavivan.browser.utils

import android.graphics.Matrix
import java.util.Locale

/**
 * A count in short form: 950, 1.2K, 3.4M, 1.1B (one decimal, dropped when it is 0).
 */
fun Int.format(): String {
    val value = toLong()
    val (divisor, suffix) = when {
        value >= 1_000_000_000 -> 1_000_000_000L to "B"
        value >= 1_000_000 -> 1_000_000L to "M"
        value >= 1_000 -> 1_000L to "K"
        else -> return toString()
    }
    val scaled = String.format(Locale.US, "%.1f", value.toDouble() / divisor).removeSuffix(".0")
    return scaled + suffix
}

/**
 * [matrix] set to scale an image [drawableWidth] wide to the view's width [viewWidth], keeping its
 * aspect ratio, anchored at the top (what overflows is cut off at the bottom).
 */
fun getTopCropScaleMatrix(viewWidth: Int, drawableWidth: Int, matrix: Matrix): Matrix {
    val scale = if (drawableWidth > 0) viewWidth.toFloat() / drawableWidth else 1f
    matrix.setScale(scale, scale)
    return matrix
}
