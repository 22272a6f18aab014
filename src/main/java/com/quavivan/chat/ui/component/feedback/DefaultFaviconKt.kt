package com.quavivan.chat.ui.component.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.strings.ProviderMarkers
import generated.faviconDark
import generated.faviconLight
import images.StyledBox
import resources.isNightMode
import resources.rememberImageResource

@Composable
fun DefaultFavicon(modifier: Modifier = Modifier) {
    val isDarkTheme = isNightMode()
    // The favicon switches between light and dark versions with night mode.
    val icon = if (isDarkTheme) ProviderMarkers.faviconDark else ProviderMarkers.faviconLight
    // With no content description, accessibility services treat the icon as decorative.
    StyledBox(
        imageResource = rememberImageResource(resource = icon),
        contentDescription = null,
        modifier = modifier
    )
}
