/*
 * Draws a progress bar: a full-width outer box holds an inner box filled with the brush, whose
 * width is progress out of 100.
 */
package com.quavivan.browser.components.toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.testTag

@Composable
fun YouProgressBar(
    modifier: Modifier = Modifier,
    progress: Int,
    brush: Brush,
) {
    // Height comes from the caller's modifier, and TopStart alignment keeps the fill growing from
    // the start edge.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag("youToolbarProgressBar"),
        contentAlignment = Alignment.TopStart,
    ) {
        // A progress of 40 gives a width fraction of 0.4.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress / 100f)
                .fillMaxHeight()
                .background(brush = brush),
        )
    }
}
