/*
 * Draws a full-width bar with two icon-and-label buttons, the first at the left edge and the
 * second at the right. ImageViewActionBar loads each button's icon and text from shared resources.
 * It passes them, with that button's enabled flag and click callback, to ImageViewActionButton,
 * which draws the icon above its label inside an IconButton. Sizes come from
 * UploadButtonsVisibility, and colours and text style come from getTheme(), so both buttons look
 * the same.
 */
package com.quavivan.chat.ui.component.image

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.resources.UploadButtonsVisibility
import app.resources.strings.Res
import app.resources.strings.ic_image_view_first_action
import app.resources.strings.ic_image_view_second_action
import app.resources.strings.image_view_first_action_label
import app.resources.strings.image_view_second_action_label
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Each flag controls only its own button, and secondEnabled is declared before firstEnabled, so
 * callers passing arguments by position must follow that order. Both callbacks default to doing
 * nothing, so a caller may leave out a handler.
 */
@Composable
fun ImageViewActionBar(
    secondEnabled: Boolean,
    firstEnabled: Boolean,
    onFirstClick: () -> Unit = {},
    onSecondClick: () -> Unit = {},
) {
    // With exactly two children, SpaceBetween puts the first at the start and the second at the
    // end, inside the 30 dp horizontal padding.
    Row(
        modifier = Modifier
            .fillMaxWidth(
                fraction = 1.0f,
            )
            .height(
                UploadButtonsVisibility.actionBarHeight,
            )
            .padding(
                horizontal = 30.dp,
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ImageViewActionButton(
            painter = painterResource(Res.drawable.ic_image_view_first_action),
            buttonText = stringResource(Res.string.image_view_first_action_label),
            enabled = firstEnabled,
            onClick = onFirstClick,
        )

        ImageViewActionButton(
            painter = painterResource(Res.drawable.ic_image_view_second_action),
            buttonText = stringResource(Res.string.image_view_second_action_label),
            enabled = secondEnabled,
            onClick = onSecondClick,
        )
    }
}

/**
 * The label text is also the icon's content description, so screen readers announce the same words
 * shown under the icon. The enabled flag goes to IconButton, which does not call onClick while it
 * is false.
 */
@Composable
fun ImageViewActionButton(
    painter: Painter,
    buttonText: String,
    enabled: Boolean,
    onClick: () -> Unit = {},
) {
    IconButton(
        onClick = onClick,
        enabled = enabled,
    ) {
        // Icon stacked above its label
        Column(
            verticalArrangement = Arrangement.spacedBy(
                UploadButtonsVisibility.actionButtonSpacing,
                Alignment.CenterVertically,
            ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Icon(
                painter = painter,
                contentDescription = buttonText,
                modifier = Modifier.size(
                    UploadButtonsVisibility.actionButtonIconSize,
                ),
                tint = getTheme().oldColors.white,
            )

            Text(
                text = buttonText,
                color = getTheme().oldColors.white,
                style = getTheme().oldType.body9,
            )
        }
    }
}
