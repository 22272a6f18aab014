package com.quavivan.browser.tabstray.touch

import android.graphics.Point
import android.graphics.Rect

/**
 * Each check tests whether a point lies in one half of the given bounds. Both ends of every range
 * are included, so a point exactly on the midline counts for both opposite halves.
 */
object YouTabsDragHelper {

    /**
     * Check if pixel coordinates contained with a view at its bottom portion lie.
     *
     * @return Whether the pixel coordinates lie at the bottom portion of the view
     * specified with its bounds.
     */
    @Suppress("MagicNumber")
    @JvmStatic
    fun checkIfInBottomBounds(point: Point, bounds: Rect): Boolean {
        val diffHeight = bounds.bottom - bounds.top
        val minX = bounds.left
        val maxX = bounds.right
        // For top = 0 and bottom = 101 this gives 50.5, so rows 51 to 101 match. An inverted rect
        // gives an empty range, and no point matches.
        val minY: Float = bounds.bottom - (diffHeight * 0.5f)
        val maxY = bounds.bottom
        return point.x in minX..maxX && point.y.toFloat() in minY..(maxY.toFloat())
    }

    /**
     * Check if pixel coordinates contained with a view at its left portion lie.
     *
     * @return Whether the pixel coordinates lie at the left portion of the view
     * specified with its bounds.
     */
    @Suppress("MagicNumber")
    @JvmStatic
    fun checkIfInLeftBounds(point: Point, bounds: Rect): Boolean {
        val diffWidth = bounds.right - bounds.left
        val minX = bounds.left
        // With left = 10 and right = 30 this gives 20.0, so x values 10 to 20 match.
        val maxX = bounds.left + (diffWidth * 0.5f)
        val minY = bounds.top
        val maxY = bounds.bottom
        return point.x.toFloat() in minX.toFloat()..(maxX) && point.y in minY..maxY
    }

    /**
     * Check if pixel coordinates contained with a view at its right portion lie.
     *
     * @return Whether the pixel coordinates lie at the right portion of the view
     * specified with its bounds.
     */
    @Suppress("MagicNumber")
    @JvmStatic
    fun checkIfInRightBounds(point: Point, bounds: Rect): Boolean {
        val diffWidth = bounds.right - bounds.left
        // With left = 10 and right = 30 this gives 20.0, so x values 20 to 30 match.
        val minX = bounds.right - (diffWidth * 0.5f)
        val maxX = bounds.right
        val minY = bounds.top
        val maxY = bounds.bottom
        return point.x.toFloat() in minX..(maxX.toFloat()) && point.y in minY..maxY
    }

    /**
     * Check if pixel coordinates contained with a view at its top portion lie.
     *
     * @return Whether the pixel coordinates lie at the top portion of the view
     * specified with its bounds.
     */
    @Suppress("MagicNumber")
    @JvmStatic
    fun checkIfInTopBounds(point: Point, bounds: Rect): Boolean {
        val diffHeight = bounds.bottom - bounds.top
        val minX = bounds.left
        val maxX = bounds.right
        val minY = bounds.top
        // For a zero-height rect this equals top, so only points on that edge match.
        val maxY = bounds.top + (diffHeight * 0.5f)
        return point.x in minX..maxX && point.y.toFloat() in minY.toFloat()..maxY
    }
}
