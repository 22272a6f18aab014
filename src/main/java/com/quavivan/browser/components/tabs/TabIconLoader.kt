/*
 * Shows a site icon for the given url, centered inside the caller's Box. The icon is fetched
 * through ColoredIconLoader using the current Android context. Its Placeholder branch fills a
 * transparent rounded slot of placeholderSize. Its WithIcon branch draws the loaded icon with
 * CardImage.
 */
package com.quavivan.browser.components.tabs

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.components.utils.CardImage
import org.mozilla.fenix.ext.ColoredIconLoader
import org.mozilla.fenix.ext.Placeholder
import org.mozilla.fenix.ext.WithIcon

/**
 * The BoxScope receiver is what allows both branches to call align(Alignment.Center) on the
 * caller's modifier.
 */
@Composable
fun BoxScope.TabIconLoader(
    modifier: Modifier = Modifier,
    url: String,
    placeholderSize: Dp,
    placeholderRadius: Dp
) {

    // Keyed on placeholderRadius, so the shape is rebuilt only when the radius changes; clip and
    // border share this one instance.
    val placeholderShape = remember(placeholderRadius) {
        RoundedCornerShape(placeholderRadius)
    }

    ColoredIconLoader(
        LocalContext.current,
        url
    ) {
        Placeholder {
            // The surface, its background and its 1.dp border are all transparent, so it takes up
            // placeholderSize without drawing anything visible.
            Surface(
                modifier = modifier
                    .align(Alignment.Center)
                    .size(placeholderSize)
                    .clip(placeholderShape)
                    .border(
                        BorderStroke(
                            width = 1.dp,
                            color = Color.Transparent
                        ),
                        placeholderShape
                    ),
                color = Color.Transparent
            ) {}
        }

        // The icon is drawn over a transparent background and gets the same size and radius as the
        // placeholder.
        WithIcon { icon ->
            CardImage(
                modifier = modifier.align(Alignment.Center),
                icon = icon,
                imageBackupColor = Color.Transparent,
                borderColor = Color.Transparent,
                cardSize = placeholderSize,
                cornerSize = placeholderRadius
            )
        }
    }
}
