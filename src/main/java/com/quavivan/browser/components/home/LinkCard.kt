/*
 * Shows one home-screen link as a list row with an arrow button. Tapping the row or the button
 * calls onNavigate with the link's url.
 */
package com.quavivan.browser.components.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.OverflowStrategy
import com.quavivan.browser.utils.compose.rememberPainter

/**
 * useCoil is passed to rememberPainter for both the link icon and the arrow.
 */
@Composable
fun LinkCard(
    data: LinkCardData,
    useCoil: Boolean = true,
    onNavigate: (url: String) -> Unit,
) {
    val openImage = rememberPainter(R.drawable.you_right_arrow, useCoil)
    val openPadding = dimensionResource(R.dimen.you_home_addon_card_details_button_padding)
    // Built by concatenation, so a name of "Docs" gives "open Docs in browser".
    val openContentDescription = "open " + data.name + " in browser"

    // Both click handlers send the same data.url, so the row and the button act the same.
    // Descriptions longer than four lines are clipped.
    HomeListItem(
        icon = rememberPainter(data.icon, useCoil),
        title = data.name,
        description = data.description,
        descriptionLines = 4,
        descriptionOverflowStrategy = OverflowStrategy.Clip,
        onItemClick = { onNavigate(data.url) },
        onButtonClick = { onNavigate(data.url) },
        interactionContent = {
            HomeListItemButton(colorResource(R.color.you_primary)) {
                // SrcAtop tinting paints white only where the arrow is opaque and keeps its
                // transparent areas, so the arrow shows on the you_primary button colour.
                Image(
                    painter = openImage,
                    contentDescription = openContentDescription,
                    modifier = Modifier
                        .padding(openPadding)
                        .fillMaxSize(),
                    colorFilter = ColorFilter.tint(Color.White, BlendMode.SrcAtop)
                )
            }
        })
}
