/*
 * Shows the localized skip text centered in a transparent, shadowless Material button whose width
 * and height come from WideDimens, and calls onClick when it is pressed. When visible is false, it
 * draws only a Spacer one line of the theme's bodyMedium text tall, so the caller still keeps some
 * vertical space. Ripple feedback is turned off for both branches by one CompositionLocalProvider.
 */
package com.quavivan.chat.ui.component.inappmessage

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import com.quavivan.chat.ui.theme.getTheme
import app.resources.WideDimens
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.skip

/**
 * The opt-in covers the experimental LocalRippleConfiguration provided below.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun InAppMessageSkipButton(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    onClick: () -> Unit
) {
    val skipText = stringResource(Res.string.skip)
    // A null ripple configuration turns off the press ripple for the button inside this block.
    CompositionLocalProvider(LocalRippleConfiguration provides null) {
        if (visible) {
            // The caller's modifier is used only in this branch; the Spacer below does not receive
            // it.
            val skipTextBoxModifier = modifier.width(WideDimens.skipButtonWidth)
                .height(WideDimens.skipButtonHeight)

            // With no elevation, a transparent background and zero content padding, only the text
            // shows, centered across the whole fixed-size box.
            Button(
                modifier = skipTextBoxModifier,
                onClick = onClick,
                elevation = null,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = PaddingValues(0.dp),
                content = {
                    Text(
                        modifier = Modifier.wrapContentSize(Alignment.Center),
                        text = skipText,
                        style = getTheme().type.bodyMedium,
                        color = getTheme().colors.foreground2
                    )
                }
            )
        } else {
            // Placeholder as tall as one line of body text
            val density = LocalDensity.current
            // lineHeight is a TextUnit (sp), so it needs the current density to become dp.
            val defaultMenuHeight = getTheme().type.bodyMedium.lineHeight
            // Keyed on both values, so a change in line height or font scale resizes the spacer;
            // for example, 20.sp at fontScale 1.5 gives 30.dp.
            val spacerHeight = remember(defaultMenuHeight, density) {
                with(density) {
                    defaultMenuHeight.toDp()
                }
            }
            Spacer(Modifier.height(spacerHeight))
        }
    }
}
