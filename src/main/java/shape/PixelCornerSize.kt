package shape

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density

/**
 * A CornerSize whose pixel size is worked out from the shape's packed size, for the Java corner sizes.
 */
interface PixelCornerSize : CornerSize {
    fun calculate(shapeSize: Long, density: Density): Float

    override fun toPx(shapeSize: Size, density: Density): Float = calculate(shapeSize.packedValue, density)
}
