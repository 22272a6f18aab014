/*
 * Draws one selectable row for an AgentModel: a thin full-width divider, then a clickable rounded
 * container with the model's name and description and, when active, a trailing check mark. The
 * isActive flag is the only state and picks the name and icon color, the container background and
 * whether the icon appears. Taps go straight to onClick, and the row never changes isActive
 * itself, so the caller must pass a new value to show a new selection.
 */
package com.quavivan.chat.ui.component.models

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import com.quavivan.chat.ui.theme.theme
import widgets.styledSlider
import app.resources.ColorToken
import app.resources.Dimens
import app.resources.FooterDimens
import app.chat.model.AgentModel
import org.jetbrains.compose.resources.painterResource
import resources.Res
import resources.check_mark
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.unit.dp

/**
 * Emits the divider and the container as two sibling nodes with no wrapper, so the caller's layout
 * decides how they stack.
 */
@Composable
fun ModelAgent(
    model: AgentModel,
    onClick: () -> Unit,
    isActive: Boolean,
) {
    val checkMark = painterResource(Res.drawable.check_mark)

    // Active rows use primary for both the name and the check mark tint, and inactive rows use
    // uiPrimary.
    val primaryColor =
        if (isActive) theme.oldColors.primary else theme.oldColors.uiPrimary
    // Background of the clickable container: backgroundSecondary when active, backgroundPrimary
    // otherwise.
    val secondaryColor =
        if (isActive) theme.oldColors.backgroundSecondary else theme.oldColors.backgroundPrimary


    // Sits outside the clickable container, so it is not part of the tap area and keeps the same
    // color whatever isActive is.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth(),
        color = theme.oldColors.grayscaleSecondary,
        thickness = 1.dp,
    )

    styledSlider(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(ColorToken.cornerRadius),
        color = secondaryColor,
        content = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.contentPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text all width left over after the icon, so long text is
                // cut with an ellipsis rather than pushing the check mark off the row.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f),
                    verticalArrangement = Arrangement.spacedBy(Dimens.textSpacing, Alignment.CenterVertically),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        model.displayName,
                        style = theme.oldType.body5,
                        color = primaryColor,
                        fontWeight = FontWeight.Normal,
                        fontFamily = theme.inter,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    // Unlike the name, the description color stays uiSecondary whether or not the
                    // row is active.
                    Text(
                        model.description,
                        style = theme.oldType.body6,
                        color = theme.oldColors.uiSecondary,
                        fontWeight = FontWeight.Medium,
                        fontFamily = theme.robotoMono,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }

                // The check mark is shown only for the selected model
                if (isActive)
                    // The null content description leaves the icon without a label for
                    // accessibility services.
                    Icon(
                        checkMark,
                        null,
                        modifier = Modifier
                            .size(FooterDimens.iconSize),
                        tint = primaryColor,
                    )

            }


        },
    )
}
