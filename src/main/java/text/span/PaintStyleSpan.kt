package text.span

import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import i0.O_2
import app.text.g_2
import app.text.i
import app.text.j_2

class PaintStyleSpan(
    val style: g_2
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(textPaint: TextPaint?) {
        // A null paint leaves nothing to update.
        if (textPaint != null) {
            // Styles other than i.a and j_2 leave the paint unchanged.
            when (style) {
                i.a -> {
                    textPaint.style = android.graphics.Paint.Style.FILL
                }
                is j_2 -> {
                    textPaint.style = android.graphics.Paint.Style.STROKE

                    textPaint.strokeWidth = style.a
                    textPaint.strokeMiter = style.b
                    // Codes 0, 1 and 2 select MITER, ROUND and BEVEL; any other code falls back to
                    // MITER.
                    textPaint.strokeJoin = when {
                        O_2.t(style.d, 0) -> android.graphics.Paint.Join.MITER
                        O_2.t(style.d, 1) -> android.graphics.Paint.Join.ROUND
                        O_2.t(style.d, 2) -> android.graphics.Paint.Join.BEVEL
                        else -> android.graphics.Paint.Join.MITER
                    }
                    // Codes 0, 1 and 2 select BUTT, ROUND and SQUARE; unknown codes fall back to
                    // BUTT.
                    textPaint.strokeCap = when {
                        O_2.s(style.c, 0) -> android.graphics.Paint.Cap.BUTT
                        O_2.s(style.c, 1) -> android.graphics.Paint.Cap.ROUND
                        O_2.s(style.c, 2) -> android.graphics.Paint.Cap.SQUARE
                        else -> android.graphics.Paint.Cap.BUTT
                    }
                    // Clears any path effect already on the paint so the stroke is drawn plain.
                    textPaint.pathEffect = null
                }
            }
        }
    }
}
