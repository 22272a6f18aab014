/*
 * Renders a vertical list of tappable action rows for a sheet, each row showing an icon and a
 * localized label. ActionSheet pads the column and places a fixed gap only between consecutive
 * rows. CHRPActionRow resolves the label and picks a painter depending on whether the action
 * carries a drawable resource or a vector image. A tap calls the action's own onClick, and the
 * sheet keeps no state of its own.
 */
package com.quavivan.chat.ui.component.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.quavivan.chat.ui.component.agents.foregroundColor
import com.quavivan.chat.ui.theme.theme
import app.resources.Dimens
import dimens.Spacing
import app.ui.model.ActionItemBase
import app.ui.model.DrawableIcon
import app.ui.model.VectorIcon
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun ActionSheet(
    modifier: Modifier = Modifier,
    actions: List<ActionItemBase>,
) {
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(
                    start = Spacing.sidePadding,
                    top = Dimens.topPadding,
                    end = Spacing.sidePadding,
                    bottom = Spacing.bottomPadding,
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        actions.forEachIndexed { i, action ->
            CHRPActionRow(
                action = action,
            )

            // With three actions, spacers follow indices 0 and 1 but not 2, the last index. An
            // empty list draws only the padded column.
            if (i != actions.lastIndex) {
                Spacer(modifier = Modifier.height(Spacing.gap))
            }
        }
    }
}

@Composable
private fun CHRPActionRow(
    modifier: Modifier = Modifier,
    action: ActionItemBase,
) {
    val label = stringResource(action.label)
    // This when has no else branch, so it compiles only while these two cases cover every subtype
    // of ActionItemBase. A new subtype needs a branch here.
    val icon =
        when (action) {
            is DrawableIcon -> painterResource(action.icon)
            is VectorIcon -> rememberVectorPainter(action.icon)
        }
    // Clipping before clickable keeps the press ripple inside the rounded corners. Padding comes
    // after clickable, so the padded area is tappable too.
    Row(
        modifier =
            modifier
                .clip(RoundedCornerShape(size = Spacing.cornerRadius))
                .fillMaxWidth()
                .clickable(onClick = action.onClick)
                .padding(
                    horizontal = Spacing.horizontalPadding,
                    vertical = Spacing.verticalPadding,
                ),
        horizontalArrangement = Arrangement.spacedBy(space = Spacing.gap),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = icon,
            contentDescription = label,
            modifier =
                Modifier
                    .size(size = Spacing.iconSize),
            tint =
                if (action is VectorIcon && !action.tint) {
                    Color.Unspecified
                } else {
                    foregroundColor()
                },
        )

        Text(
            text = label,
            style = theme.type.bodySmall,
            color = foregroundColor(),
        )
    }
}
