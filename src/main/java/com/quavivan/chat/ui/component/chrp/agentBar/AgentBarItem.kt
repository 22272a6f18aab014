/*
 * Draws one pill-shaped bar entry with an optional icon, a single-line label and an optional
 * trailing action laid out in a row, all tinted with textColor over backgroundColor. AgentItem and
 * ChooseAIButton both build on it and pass only colors, sizes and callbacks.
 */
package com.quavivan.chat.ui.component.chrp.agentBar

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.quavivan.chat.ui.theme.theme
import dimens.AgentBarDimens
import icons.YouIcon
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.trailing_action_description

@Composable
fun AgentBarItem(
    modifier: Modifier = Modifier,
    label: String,
    showLabel: Boolean = true,
    icon: DrawableResource? = null,
    iconSize: Dp = AgentBarDimens.iconSize,
    iconContentDescription: StringResource? = null,
    verticalPadding: Dp = AgentBarDimens.verticalPadding,
    horizontalPadding: Dp = AgentBarDimens.horizontalPadding,
    textColor: Color,
    backgroundColor: Color,
    onTrailingIconClick: (() -> Unit)? = null,
    onClick: () -> Unit
) {
    // Modifier order matters here. The caller's modifier runs first. clip comes before background
    // and clickable, so the fill and the ripple follow the circle. padding comes after clickable,
    // so the padded area can be tapped too.
    Row(
        modifier = modifier
            .heightIn(min = AgentBarDimens.itemMinHeight)
            .clip(CircleShape)
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
        horizontalArrangement = Arrangement.spacedBy(AgentBarDimens.itemSpacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // An icon without a content description is not drawn, so callers must supply both.
        if (icon != null && iconContentDescription != null) {
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(iconContentDescription),
                modifier = Modifier.size(iconSize),
                tint = textColor
            )
        }

        // With showLabel false and no icon or trailing action, the row has only its padding and
        // minimum height.
        if (showLabel) {
            Text(
                text = label,
                color = textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = theme.type.bodySmall
            )
        }

        // Optional secondary action shown after the label
        if (onTrailingIconClick != null) {
            // The trailing icon is fixed; only its click handler varies, and the icon is tinted
            // with textColor like the rest of the row.
            val trailingIcon = painterResource(YouIcon.TrailingAction())
            val trailingIconDescription = stringResource(Res.string.trailing_action_description)
            // The Box has its own clickable, so a tap on it runs onTrailingIconClick and is
            // consumed there rather than reaching the row's onClick.
            Box(
                modifier = Modifier
                    .size(AgentBarDimens.trailingIconSize)
                    .clip(CircleShape)
                    .clickable(onClick = onTrailingIconClick),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = trailingIcon,
                    contentDescription = trailingIconDescription,
                    colorFilter = ColorFilter.tint(textColor)
                )
            }
        }
    }
}
