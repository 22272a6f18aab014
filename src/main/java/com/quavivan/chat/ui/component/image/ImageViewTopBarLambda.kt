/*
 * Draws the image view's single top-bar icon, tinted white from the theme and sized by
 * UploadButtonsVisibility.topBarIconSize, with a content description loaded from string resources.
 */
package com.quavivan.chat.ui.component.image

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.UploadButtonsVisibility
import app.resources.strings.Res
import app.resources.strings.ic_image_view_top_bar
import app.resources.strings.image_view_top_bar_description
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * An object with a composable invoke operator lets callers write ImageViewTopBarLambda() inside
 * composable content as if calling a function. It holds no state, so every call draws the same
 * icon.
 */
internal object ImageViewTopBarLambda {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(Res.drawable.ic_image_view_top_bar),
            contentDescription = stringResource(Res.string.image_view_top_bar_description),
            modifier = Modifier.size(
                UploadButtonsVisibility.topBarIconSize,
            ),
            tint = getTheme().oldColors.white,
        )
    }
}
