package org.mozilla.fenix.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.quavivan.browser.R

/**
 * The browser's Compose colors: [layer2] for raised surfaces such as menus and cards,
 * [textPrimary] for main text.
 */
data class FirefoxColors(
    val layer2: Color,
    val textPrimary: Color,
)

// Read under FirefoxTheme only; outside it there are no colors to give.
val localFirefoxColors = staticCompositionLocalOf<FirefoxColors> {
    error("FirefoxColors read outside FirefoxTheme")
}

/**
 * Gives [content] the browser's colors, read from its color resources (so they follow the
 * day/night resources).
 */
@Composable
fun FirefoxTheme(content: @Composable () -> Unit) {
    val colors = FirefoxColors(
        layer2 = colorResource(R.color.fx_mobile_layer_color_2),
        textPrimary = colorResource(R.color.you_text_primary),
    )
    CompositionLocalProvider(localFirefoxColors provides colors, content = content)
}

object FirefoxTheme {
    val colors: FirefoxColors
        @Composable
        @ReadOnlyComposable
        get() = localFirefoxColors.current
}
