/*
 * Forwards drawable callbacks into a DrawablePainter. Invalidations bump its counter and recompute
 * its intrinsic size, and animation frames are scheduled on the main-thread handler.
 */
package app.ui.drawable

import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size

internal class DrawablePainterCallback(private val painter: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        painter.invalidateCount.value++
        val size = if (painter.drawable.intrinsicWidth >= 0 && painter.drawable.intrinsicHeight >= 0) {
            with(painter.drawable) { Size(intrinsicWidth.toFloat(), intrinsicHeight.toFloat()) }
        } else {
            Size.Unspecified
        }
        painter.sizeState.value = size
    }

    override fun scheduleDrawable(drawable: Drawable, runnable: Runnable, scheduleTimeMillis: Long) {
        // Runnables are posted at the drawable's uptime-based time and later removed by identity
        // in unscheduleDrawable.
        MainHandler.postAtTime(runnable, scheduleTimeMillis)
    }

    override fun unscheduleDrawable(drawable: Drawable, runnable: Runnable) {
        MainHandler.removeCallbacks(runnable)
    }
}
