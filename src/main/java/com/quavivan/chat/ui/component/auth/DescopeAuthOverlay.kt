/*
 * Shows a full-area layer for a sign-in flow, inside the app theme, switching on one flag between
 * an opaque backdrop with a centered spinner and a see-through layer. An optional callback decides
 * whether a round close button appears in the top-end corner. Both children sit in one Box, so the
 * caller's modifier sets the area they are placed in.
 */
package com.quavivan.chat.ui.component.auth

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.YouAppTheme
import com.quavivan.chat.ui.theme.theme
import dimens.Dimens
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource
import resources.Res
import resources.close
import resources.x_icon

/**
 * Overlay drawn around the Descope sign-in flow.
 *
 * Until the flow is ready it covers its area with the theme's primary background and shows a
 * loading spinner; once the flow is ready the background becomes transparent.
 *
 * @param flowIsReady When `false`, a loading spinner is shown over an opaque background.
 * @param onClose Called when the close button is tapped. When `null`, no close button is shown.
 */
@Composable
fun DescopeAuthOverlay(
    modifier: Modifier = Modifier,
    flowIsReady: Boolean,
    onClose: (() -> Unit)? = null,
) {
    YouAppTheme {

        // Icon and label are loaded before the null check, so they are read on every composition
        // even when no close button is drawn.
        val xIcon = vectorResource(Res.drawable.x_icon)
        val xDescription = stringResource(Res.string.close)
        // With flowIsReady false the primary background hides whatever lies behind; with true the
        // layer is fully transparent.
        val outerBackgroundColor =
            if (flowIsReady) Color.Transparent
            else theme.oldColors.backgroundPrimary

        // The background is chained after the caller's modifier, so any padding the caller sets
        // shrinks the painted region.
        Box(
            modifier = modifier.background(
                color = outerBackgroundColor,
                shape = RectangleShape
            )
        ) {

            // The null check also smart-casts onClose, letting it be passed straight to onClick.
            if (onClose != null) {
                // Zero content padding keeps the fixed-size button from squeezing the icon, and
                // null elevation drops the shadow.
                Button(
                    onClick = onClose,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(Dimens.closeButtonPadding)
                        .size(Dimens.closeButtonSize),
                    elevation = null,
                    shape = CircleShape,
                    colors = ButtonDefaults.buttonColors(backgroundColor = theme.colors.background3),
                    contentPadding = PaddingValues(0.dp),
                ) {
                    // The tint recolors the vector with uiSecondary, and the description gives
                    // screen readers a label.
                    Image(
                        imageVector = xIcon,
                        contentDescription = xDescription,
                        modifier = Modifier
                            .size(Dimens.closeIconSize)
                            .wrapContentSize(Alignment.Center),
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter.tint(theme.oldColors.uiSecondary),
                    )
                }
            }

            // Declared after the button, so the spinner is drawn above it where the two overlap.
            if (!flowIsReady) {
                CircularProgressIndicator(
                    color = theme.oldColors.accent,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(Dimens.progressIndicatorSize),
                )
            }
        }
    }
}
