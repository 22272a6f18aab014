/*
 * Wraps an ImageBitmap; bitmapLoadCoroutine returns one as its cached load result.
 */
package app.resources

import androidx.compose.ui.graphics.ImageBitmap

public class BitmapHolder(public val bitmap: ImageBitmap)
