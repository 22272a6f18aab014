/*
 * Renders the favorite star icon: the starred flag, fixed at construction, picks both the painter
 * and the description, so showing a changed state needs a new instance.
 */
package com.quavivan.chat.ui.component.chrp

import colors.contentIconColor
import dimens.Spacing
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter

internal class FavoriteIcon(
    private val isStarred: Boolean,
    private val filledStar: Painter,
    private val unfilledStar: Painter,
    private val removeFromFavorites: String,
    private val addToFavorites: String
) {

    @Composable
    operator fun invoke() {
        val modifier = Modifier.size(Spacing.iconSize)
        val starred = isStarred
        val icon = if (starred) filledStar else unfilledStar
        // The description names the action a tap offers, not the current state: when starred is
        // true it is removeFromFavorites.
        val contentDescription = if (starred) removeFromFavorites else addToFavorites
        val tint = contentIconColor()
        // Tint filter (blend mode SrcIn)
        Image(icon, contentDescription, modifier, colorFilter = ColorFilter.tint(tint))
    }
}
