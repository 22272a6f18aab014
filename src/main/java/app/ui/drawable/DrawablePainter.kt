/*
 * Draws an Android Drawable inside Compose and ties the drawable's lifecycle to composition. Two
 * state values carry changes from the drawable into Compose: a counter that onDraw reads so each
 * invalidation triggers a redraw, and the intrinsic size. The callback is attached while the
 * painter is remembered and detached once it is forgotten or abandoned, so animations start and
 * stop with it.
 */
package app.ui.drawable

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.withSave
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt

/** A [Painter] which draws an Android [Drawable] and supports [Animatable] drawables. */
class DrawablePainter(val drawable: Drawable) : Painter(), RememberObserver {
    /**
     * Incremented by DrawablePainterCallback on each invalidation; only the read in onDraw
     * matters, not the value.
     */
    val invalidateCount = mutableStateOf(0)
    /**
     * Size.Unspecified when either intrinsic dimension is negative, as Android reports -1 for a
     * drawable with no fixed size; the callback refreshes this on every invalidation.
     */
    val sizeState = mutableStateOf(
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        } else {
            Size.Unspecified
        }
    )

    /**
     * Built on first use in onRemembered and reused afterwards; NONE skips locking.
     */
    private val callback by lazy(LazyThreadSafetyMode.NONE) {
        DrawablePainterCallback(this)
    }

    init {
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            // Call `setBounds()` to define the drawable bounds according to its intrinsic width and
            // height. We already checked above that both are non-negative.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    override val intrinsicSize: Size
        get() = sizeState.value

    override fun DrawScope.onDraw() {
        drawIntoCanvas { canvas ->
            // Reading the counter makes this draw observe drawable invalidations.
            invalidateCount.value

            // Bounds follow the current draw size each frame, so a 40.6 by 20.4 area gives bounds
            // 0, 0, 41, 20.
            drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

            canvas.withSave {
                drawable.draw(canvas.nativeCanvas)
            }
        }
    }

    override fun applyAlpha(alpha: Float): Boolean {
        // Maps Compose alpha in 0..1 to the drawable's 0..255, so 0.5 gives 127.5, which rounds to
        // 128; out-of-range results are clamped.
        drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
        return true
    }

    override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
        drawable.colorFilter = colorFilter?.asAndroidColorFilter()
        return true
    }

    override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
        val direction =
            if (layoutDirection == LayoutDirection.Ltr) {
                android.util.LayoutDirection.LTR
            } else {
                android.util.LayoutDirection.RTL
            }
        return drawable.setLayoutDirection(direction)
    }

    override fun onRemembered() {
        val callback = callback
        drawable.callback = callback
        // The callback is set before the drawable is made visible and started, so the first
        // invalidations and scheduled frames reach this painter.
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        drawable.callback = null
    }
}
