/*
 * Draws the circular send button at the bottom of the query bar row. Its container colour fades
 * over 150 ms between the primary colour when enabled and a grey when disabled. A tap on either
 * the outer Surface or the inner IconButton runs onSubmit and then collapses the bar with
 * setQueryBarExpanded(false), but only while enabled is true.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.Dimens
import app.resources.strings.Res
import app.resources.strings.send_description
import app.resources.strings.send_icon
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun RowScope.QueryBarSubmitButton(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    setQueryBarExpanded: (Boolean) -> Unit,
    onSubmit: () -> Unit
) {
    val sendIcon = vectorResource(Res.drawable.send_icon)
    val sendDescription = stringResource(Res.string.send_description)
    val containerColor = if (enabled) {
        getTheme().oldColors.uiPrimary
    } else {
        getTheme().oldColors.grayscaleSecondary
    }
    // animateColorAsState retargets whenever containerColor changes, so toggling enabled partway
    // through a fade continues from the current colour instead of jumping.
    val animatedColor by animateColorAsState(containerColor, tween(150))

    val containerModifier = modifier
        .align(Alignment.Bottom)
        .size(Dimens.queryBarButtonSize)

    // Keyed on enabled and both callbacks, so a recomposition that passes new lambdas or a changed
    // flag rebuilds the handler instead of keeping stale ones.
    val onButtonClick = remember(enabled, onSubmit, setQueryBarExpanded) {
        {
            // The outer Surface is not given an enabled flag, so this check is what stops a
            // disabled button from submitting when its container is tapped.
            if (enabled) {
                onSubmit()
                // Collapsing runs only after onSubmit returns, so the bar is still expanded while
                // the submit callback executes.
                setQueryBarExpanded(false)
            }
        }
    }

    Surface(
        onClick = onButtonClick,
        modifier = containerModifier,
        shape = CircleShape,
        color = animatedColor,
        content = {
            val onIconButtonClick = remember(enabled, onSubmit, setQueryBarExpanded) {
                {
                    // This mirrors onButtonClick, because the IconButton inside the Surface needs
                    // its own handler with the same enabled guard.
                    if (enabled) {
                        onSubmit()
                        setQueryBarExpanded(false)
                    }
                }
            }
            IconButton(
                onClick = onIconButtonClick,
                enabled = enabled,
                content = {
                    Icon(
                        modifier = Modifier
                            .width(Dimens.sendIconWidth)
                            .height(Dimens.sendIconHeight),
                        tint = getTheme().oldColors.fillQueryBar,
                        imageVector = sendIcon,
                        contentDescription = sendDescription
                    )
                }
            )
        }
    )
}
