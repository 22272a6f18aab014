/*
 * Renders one row of the plans page: a circular badge holding a tinted icon, beside a column with
 * a title above a description. The resources in a PlansBulletPointData are resolved into text and
 * a painter, and every colour and the font come from getTheme().
 */
package com.quavivan.chat.ui.component.plans

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quavivan.chat.ui.theme.getTheme
import dimens.Dimens
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun PlansBulletPoint(
    modifier: Modifier = Modifier,
    bulletPoint: PlansBulletPointData
) {
    // The resolved title is used twice: as the visible heading and as the icon's
    // contentDescription, so accessibility services announce the same text.
    val title = stringResource(bulletPoint.title)
    val description = stringResource(bulletPoint.description)
    val icon = painterResource(bulletPoint.icon)
    // Top alignment keeps the badge level with the title when the description wraps over several
    // lines, instead of centring the badge on the whole column.
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        // Round tinted icon badge
        Box(
            modifier = Modifier
                .size(Dimens.bulletIconContainerSize)
                .clip(CircleShape)
                .background(getTheme().oldColors.backgroundSubtle),
            contentAlignment = Alignment.Center
        ) {
            // ColorFilter.tint recolours the drawable's opaque pixels with the accent colour, so
            // the icon's own colours do not show.
            val accent = getTheme().oldColors.accent
            Image(
                painter = icon,
                contentDescription = title,
                modifier = Modifier.size(Dimens.bulletIconSize),
                colorFilter = ColorFilter.tint(accent)
            )
        }

        Spacer(modifier = Modifier.width(Dimens.bulletIconSpacing))

        // Row measures its children in order, so this column gets the width left after the badge
        // and spacer, and long text wraps within it.
        Column {
            Text(
                title,
                color = getTheme().oldColors.uiPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = getTheme().inter,
            )

            Spacer(modifier = Modifier.height(Dimens.bulletTextSpacing))

            // The 20.sp line height on 14.sp text adds spacing between wrapped description lines.
            Text(
                description,
                color = getTheme().oldColors.uiSecondary,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = getTheme().inter,
                lineHeight = 20.sp,
            )
        }
    }
}
