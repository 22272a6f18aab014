/*
 * Applies a Compose DrawStyle to Android text as a character span. Each time the text system asks
 * the span to update the draw state, it switches the TextPaint to fill or stroke. For a stroke, it
 * also copies the width, miter, join, cap and path effect, mapping each Compose value to its Paint
 * counterpart.
 */
package text.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPathEffect
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Because it implements UpdateAppearance, the span changes only how the text is drawn, not how it
 * is measured.
 */
class PaintStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    /**
     * A null paint is ignored, so nothing is changed.
     */
    override fun updateDrawState(textPaint: TextPaint?) {
        if (textPaint != null) {
            // Styles other than Fill and Stroke leave the paint unchanged.
            when (style) {
                // Fill is matched by equality, while Stroke is matched by type, since a stroke
                // carries its own settings.
                Fill -> {
                    textPaint.style = android.graphics.Paint.Style.FILL
                }
                is Stroke -> {
                    textPaint.style = android.graphics.Paint.Style.STROKE

                    textPaint.strokeWidth = style.width
                    textPaint.strokeMiter = style.miter
                    // Any join value outside the three listed falls back to MITER.
                    textPaint.strokeJoin = when {
                        style.join == StrokeJoin.Miter -> android.graphics.Paint.Join.MITER
                        style.join == StrokeJoin.Round -> android.graphics.Paint.Join.ROUND
                        style.join == StrokeJoin.Bevel -> android.graphics.Paint.Join.BEVEL
                        else -> android.graphics.Paint.Join.MITER
                    }
                    // Any cap value outside the three listed falls back to BUTT.
                    textPaint.strokeCap = when {
                        style.cap == StrokeCap.Butt -> android.graphics.Paint.Cap.BUTT
                        style.cap == StrokeCap.Round -> android.graphics.Paint.Cap.ROUND
                        style.cap == StrokeCap.Square -> android.graphics.Paint.Cap.SQUARE
                        else -> android.graphics.Paint.Cap.BUTT
                    }
                    // Applies the stroke's path effect, or clears any on the paint when it has none.
                    textPaint.pathEffect = style.pathEffect?.asAndroidPathEffect()
                }
            }
        }
    }
}
