/*
 * Builds the query bar's photo button by handing a photo icon and its description resource to
 * QueryBarUploadButton and wiring taps to openPhotoPicker.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.strings.Res
import app.resources.strings.photo_button_description
import app.resources.strings.photo_icon
import org.jetbrains.compose.resources.DrawableResource

@Composable
fun RowScope.QueryBarPhotoButton(
    modifier: Modifier = Modifier,
    openPhotoPicker: () -> Unit
) {
    val icon: DrawableResource = Res.drawable.photo_icon
    val contentDescription = Res.string.photo_button_description

    // Colour and shape are not passed here, so QueryBarUploadButton's own defaults for them apply.
    QueryBarUploadButton(
        modifier = modifier,
        icon = icon,
        iconDescription = contentDescription,
        onClick = openPhotoPicker,
    )
}
