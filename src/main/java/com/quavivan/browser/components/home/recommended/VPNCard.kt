/*
 * Renders a home card that lists each VPNProvider entry as a link tile, with a thin full-width
 * divider between tiles. Each provider's string resources are resolved during composition into
 * LinkCardData. HomeCard then frames the tiles with the heading, the description and an optional
 * close button wired to onDismiss. Each LinkCard receives its tile data, the useCoil flag and
 * onNavigate.
 */
package com.quavivan.browser.components.home.recommended

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeCard
import com.quavivan.browser.components.home.LinkCard
import com.quavivan.browser.components.home.LinkCardData
import com.quavivan.browser.settings.home.VPNProvider
import com.quavivan.browser.utils.compose.placeWithDivider

@Composable
fun VPNCard(
    useCoil: Boolean = true,
    showClose: Boolean = true,
    onDismiss: () -> Unit,
    onNavigate: (String) -> Unit,
) {
    val heading = stringResource(id = R.string.you_vpn_card_title)
    val description = stringResource(id = R.string.you_vpn_card_description)

    // Entries come out in declaration order. stringResource can be called inside map because map
    // is inline and runs within this composable.
    val items = VPNProvider.values().map {
        LinkCardData(
            name = stringResource(id = it.formattedName),
            description = stringResource(id = it.description),
            icon = it.icon,
            url = stringResource(id = it.url),
        )
    }

    // Divider styling is resolved once here rather than inside the divider lambda, so every
    // divider shares the same color, height and padding.
    val dividerColor = colorResource(id = R.color.you_outline_transparent)
    val dividerHeight = dimensionResource(id = R.dimen.you_home_vpn_card_divider_height)
    val dividerVerticalPadding = dimensionResource(id = R.dimen.you_home_standard_spacing)

    // Each divider is an empty Surface whose color fills a full-width strip dividerHeight tall.
    // Its vertical padding adds equal spacing above and below that strip, between neighbouring
    // tiles.
    HomeCard(
        title = heading,
        description = description,
        showClose = showClose,
        useCoil = useCoil,
        onDismiss = onDismiss,
    ) {
        // Displays sub tiles separated by dividers.
        placeWithDivider(
            items = items,
            divider = {
                Surface(
                    modifier = Modifier
                        .padding(vertical = dividerVerticalPadding)
                        .fillMaxWidth()
                        .height(dividerHeight),
                    color = dividerColor
                ) {}
            }
        ) { _, data ->
            LinkCard(data, useCoil, onNavigate)
        }
    }
}
