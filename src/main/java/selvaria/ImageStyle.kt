/*
 * Plain value grouping an image's width, height, content scaling and alignment settings.
 */
package selvaria

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp

data class ImageStyle(
    val width: Dp,
    val height: Dp,
    val contentScale: ContentScale,
    val alignment: Alignment
)
