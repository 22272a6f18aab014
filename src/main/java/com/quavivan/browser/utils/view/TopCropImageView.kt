/*
 * Scales the drawable uniformly to fill the view's width, anchored at the top-left, so the top of
 * the image stays visible and any excess height is cropped at the bottom. Each constructor
 * switches to MATRIX so the matrix built in computeMatrix is honoured.
 */
package com.quavivan.browser.utils.view

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView

class TopCropImageView : AppCompatImageView {
    /* Constructors */
    constructor(context: Context) : super(context) {
        scaleType = ImageView.ScaleType.MATRIX
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        scaleType = ImageView.ScaleType.MATRIX
    }
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        scaleType = ImageView.ScaleType.MATRIX
    }

    private fun computeMatrix() {
        val d = drawable
        if (d != null) {
            val imageViewMatrix = imageMatrix
            // The scale comes from width alone. A view 1080 wide showing a drawable 540 wide gives
            // 2.0 on both axes.
            val scale = width.toFloat() / d.intrinsicWidth

            val newMatrix = imageViewMatrix.let { Matrix(it) }
            // A pivot at 0,0 keeps the image's top-left corner fixed while scaling.
            newMatrix!!.setScale(scale, scale, 0F, 0F)
            imageMatrix = newMatrix
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        computeMatrix()
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // This runs before the new frame is applied, so width is still the old size. onLayout
        // recomputes with the new size.
        computeMatrix()
        return super.setFrame(l, t, r, b)
    }
}
