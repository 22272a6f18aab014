/*
 * Builds the query bar's expand button as a thin wrapper: it only picks the icon, the description
 * resource and the theme colours, and leaves layout, drawing and click handling to
 * QueryBarUploadButton.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.Dimens
import app.resources.strings.Res
import app.resources.strings.more_button_description
import app.resources.strings.more_icon
import com.quavivan.chat.ui.theme.getTheme
import org.jetbrains.compose.resources.DrawableResource

/**
 * Unlike the photo button, this passes its colours and shape to QueryBarUploadButton. Tapping it calls onExpand.
 */
@Composable
fun RowScope.QueryBarMoreButton(
    modifier: Modifier = Modifier,
    onExpand: () -> Unit
) {
    val icon: DrawableResource = Res.drawable.more_icon
    // This is passed on as a string resource rather than a resolved string, and
    // QueryBarUploadButton receives it as iconDescription.
    val contentDescription = Res.string.more_button_description
    // The icon tint and the container colour below both come from the oldColors palette.
    val color = getTheme().oldColors.uiTertiary
    val backgroundColor = getTheme().oldColors.backgroundSecondary
    val shape = CircleShape

    QueryBarUploadButton(
        modifier = modifier,
        icon = icon,
        iconDescription = contentDescription,
        iconColor = color,
        containerColor = backgroundColor,
        shape = shape,
        onClick = onExpand,
    )
}
