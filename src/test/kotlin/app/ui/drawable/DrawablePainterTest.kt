/*
 * Draws a DrawablePainter that wraps a solid red ColorDrawable into an 8 by 8 bitmap through a
 * CanvasDrawScope. It then checks the painter's intrinsic size, the alpha handed to the drawable
 * and the colour and opacity of the bottom-right pixel.
 */
package app.ui.drawable

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = android.app.Application::class) // YouApplication is not in the build yet
class DrawablePainterTest {
    @Test
    fun drawsTheDrawableOverTheWholeDrawSizeWithTheGivenAlpha() {
        val drawable = ColorDrawable(Color.RED)
        val painter = DrawablePainter(drawable)
        // ColorDrawable has no intrinsic size
        assertEquals(Size.Unspecified, painter.intrinsicSize)

        val bitmap = ImageBitmap(8, 8)
        CanvasDrawScope().draw(Density(1f), LayoutDirection.Ltr, Canvas(bitmap), Size(8f, 8f)) {
            with(painter) { draw(Size(8f, 8f), alpha = 0.5f) }
        }
        // 0.5 × 255 = 127.5, which reaches the drawable as 128.
        assertEquals(128, drawable.alpha)
        // Pixel (7, 7) is the last in both directions, so it is red only if the drawable covers
        // the full 8 by 8 size.
        val pixel = bitmap.asAndroidBitmap().getPixel(7, 7)
        assertEquals(255, Color.red(pixel))
        // The range 127 to 129 allows for rounding when the half-transparent red is written over
        // the bitmap's transparent pixels.
        assertTrue(Color.alpha(pixel) in 127..129)
    }
}
