/*
 * Keeps the LaTeX source, checks only that its braces balance and draws the source as plain text,
 * unlike the real view, which parses and typesets the formula.
 */
package com.agog.mathdisplay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import com.agog.mathdisplay.parse.IxleTiaErrors
import ixletia.IxleTiaError

/**
 * Stand-in for the unserved math display view: keeps the LaTeX source, checks its braces and draws
 * the source as plain text.
 */
class MTMathView(context: Context) : View(context) {
    enum class MTTextAlignment { KMTTextAlignmentLeft, KMTTextAlignmentCenter, KMTTextAlignmentRight }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val lastError = IxleTiaError()
    private var latex = ""
    private var displayErrorInline = true
    private var alignment = MTTextAlignment.KMTTextAlignmentLeft

    fun setDisplayErrorInline(value: Boolean) {
        displayErrorInline = value
    }

    /**
     * Only unbalanced braces set an error here; other malformed LaTeX is accepted.
     */
    fun setLatex(value: String) {
        latex = value
        lastError.clear()
        var depth = 0
        for (c in value) {
            if (c == '{') depth++ else if (c == '}') depth--
            if (depth < 0) break
        }
        if (depth != 0) {
            lastError.errorcode = IxleTiaErrors.ErrorMismatchBraces
            lastError.errordesc = "Mismatched braces"
        }
        invalidate()
    }

    fun getLastError(): IxleTiaError = lastError

    fun setFontSize(size: Float) {
        paint.textSize = size
        invalidate()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    fun setTextAlignment(value: MTTextAlignment) {
        alignment = value
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paint.measureText(latex).toInt() + paddingLeft + paddingRight
        val height = (paint.fontSpacing).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        if (lastError.errorcode != IxleTiaErrors.ErrorNone && !displayErrorInline) return
        val text = if (lastError.errorcode == IxleTiaErrors.ErrorNone) latex else lastError.errordesc
        val textWidth = paint.measureText(text)
        val x = when (alignment) {
            MTTextAlignment.KMTTextAlignmentLeft -> paddingLeft.toFloat()
            MTTextAlignment.KMTTextAlignmentCenter -> (width - textWidth) / 2f
            MTTextAlignment.KMTTextAlignmentRight -> width - paddingRight - textWidth
        }
        canvas.drawText(text, x, paddingTop - paint.ascent(), paint)
    }
}
