/*
 * Converts the dp target into pixels for the current density and asks Coil to decode at that size.
 * This keeps the bitmap near the size that is drawn.
 */
package org.mozilla.fenix.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import coil.compose.AsyncImage
import coil.request.ImageRequest

/**
 * Loads the image at [url], decoded at [targetSize] (square), and shows it; nothing is drawn until
 * it has loaded.
 */
@Composable
fun Image(
    url: String,
    modifier: Modifier = Modifier,
    targetSize: Dp,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    // For example, 48 dp at a density of 2.0 gives 96 px.
    val sizePx = with(LocalDensity.current) { targetSize.roundToPx() }
    // size(sizePx) asks for a square sizePx by sizePx decode, and contentScale then places the
    // result within the modifier's bounds.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(url).size(sizePx).build(),
        contentDescription = contentDescription,
        modifier = modifier,
        alignment = alignment,
        contentScale = contentScale,
    )
}
