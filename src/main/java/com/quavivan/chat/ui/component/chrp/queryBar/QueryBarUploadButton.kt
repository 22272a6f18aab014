/*
 * Draws one square, tappable icon button for the query bar row. It uses a Material Surface that is
 * aligned to the bottom of the enclosing Row. The icon comes from a drawable resource and its
 * accessibility label from a string resource, and each tap calls onClick.
 */
package com.quavivan.chat.ui.component.chrp.queryBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.utils.ifNotNull
import dimens.AppDimens
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.resources.vectorResource

/**
 * The opt-in is needed because the clickable Surface overload that takes onClick, from the
 * androidx material (not material3) package, is marked ExperimentalMaterialApi.
 */
@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun RowScope.QueryBarUploadButton(
    modifier: Modifier = Modifier,
    icon: DrawableResource,
    iconDescription: StringResource,
    iconColor: Color = AgentsComposeUtils.getUiPrimaryColor(),
    containerColor: Color = Color.Transparent,
    size: Dp = AppDimens.queryBarButtonSize,
    iconSize: Dp? = null,
    shape: Shape = RoundedCornerShape(AppDimens.squircleMedium),
    onClick: () -> Unit
) {
    // Both resources are resolved during composition, so changing icon or iconDescription updates
    // the button on the next recomposition.
    val iconVector = vectorResource(icon)
    val iconContentDescription = stringResource(iconDescription)
    Surface(
        onClick = onClick,
        modifier = modifier.size(size).align(Alignment.Bottom),
        shape = shape,
        color = containerColor,
    ) {
        Icon(
            imageVector = iconVector,
            contentDescription = iconContentDescription,
            modifier = Modifier.ifNotNull(iconSize) { this.size(it) },
            tint = iconColor
        )
    }
}
