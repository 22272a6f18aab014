/*
 * Draws a site icon sized to iconSize in one of two modes. With usePlaceholder false,
 * ColoredIconLoader loads the icon for url and offers two slots: a Placeholder box filled with
 * backupBackground, and a WithIcon slot that draws the loaded painter clipped to rounded corners
 * with a 1dp border. With usePlaceholder true, nothing is loaded and only an empty transparent
 * surface with a gray outline is drawn.
 */
package com.quavivan.browser.components.browser

import androidx.compose.foundation.Image
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import org.mozilla.fenix.ext.ColoredIconLoader
import org.mozilla.fenix.ext.Placeholder
import org.mozilla.fenix.ext.WithIcon

@Composable
fun SiteIcon(
    modifier: Modifier = Modifier,
    url: String,
    iconDescription: String,
    iconSize: Dp,
    cornerSize: Dp,
    backupBackground: Color,
    borderColor: Color,
    usePlaceholder: Boolean = true
) {
    // The flag reads inverted: false means a real icon load, and true skips loading entirely.
    if (!usePlaceholder) {
        ColoredIconLoader(
            context = LocalContext.current,
            url = url
        ) {
            // Uses the caller's modifier and the same iconSize as the icon branch, so both states
            // take up the same space.
            Placeholder {
                Box(
                    modifier = modifier
                        .size(iconSize)
                        .background(backupBackground)
                )
            }

            WithIcon { icon ->
                val shape = RoundedCornerShape(cornerSize)
                // The outer Box takes the caller's modifier and the Image starts from a fresh
                // Modifier, so the caller's modifiers are applied only once.
                Box(
                    modifier = modifier.size(iconSize),
                    contentAlignment = Alignment.Center
                ) {
                    // Clip comes before background, so the fallback color fills only the rounded
                    // shape. The border reuses that shape, and ContentScale.Fit keeps the whole
                    // icon visible.
                    Image(
                        painter = icon.painter,
                        contentDescription = iconDescription,
                        modifier = Modifier
                            .size(iconSize)
                            .clip(shape)
                            .background(backupBackground)
                            .border(BorderStroke(1.dp, borderColor), shape),
                        alignment = Alignment.Center,
                        contentScale = ContentScale.Fit
                    )
                }
            }
        }
    } else {
        // This branch uses a fixed gray 1dp rectangular border and a transparent fill, and it
        // ignores cornerSize, borderColor, backupBackground and iconDescription.
        Surface(
            modifier = modifier
                .border(BorderStroke(1.dp, Color.Gray), shape = RectangleShape)
                .size(iconSize),
            color = Color.Transparent
        ) {
        }
    }
}
