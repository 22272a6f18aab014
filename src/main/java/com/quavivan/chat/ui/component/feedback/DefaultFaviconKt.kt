/*
 * Shows the app favicon drawable that matches the current night-mode setting; the null content
 * description means screen readers do not announce it.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import resources.Res
import resources.faviconDark
import resources.faviconLight
import androidx.compose.foundation.Image
import com.quavivan.chat.ui.utils.isNightMode
import org.jetbrains.compose.resources.painterResource

@Composable
fun DefaultFavicon(modifier: Modifier = Modifier) {
    val isDarkTheme = isNightMode()
    // The dark drawable is used only when isNightMode reports true.
    val icon = if (isDarkTheme) Res.drawable.faviconDark else Res.drawable.faviconLight
    Image(
        painter = painterResource(icon),
        contentDescription = null,
        modifier = modifier
    )
}
