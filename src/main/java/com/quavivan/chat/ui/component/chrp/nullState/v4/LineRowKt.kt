/*
 * Renders a clickable two-line entry: a full-width title, then a row holding a tinted 16 dp icon
 * and one line of secondary text. Both text lines are filled by shimmer brushes built from the
 * same optional alpha: the title uses the primary brush and the second line the secondary one. The
 * caller supplies the interaction source and the click handler, so press state can be observed
 * outside this composable; no ripple or other indication is drawn here.
 */
package com.quavivan.chat.ui.component.chrp.nullState.v4

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import colors.secondaryIconColor
import com.quavivan.chat.ui.component.shimmer.createPrimaryTextShimmerBrush
import com.quavivan.chat.ui.component.shimmer.createSecondaryTextShimmerBrush
import com.quavivan.chat.ui.theme.theme
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.line_icon_description

/**
 * Clickable block with a single-line title and, below it, a small icon followed by a
 * single-line subtitle (or [annotated] text when given). Both lines are drawn with shimmer brushes.
 */
@Composable
fun LineRow(
    text: String = "",
    subtitle: String = "",
    annotated: AnnotatedString? = null,
    iconRes: DrawableResource,
    interactionSource: MutableInteractionSource,
    onClick: () -> Unit,
    alpha: Float? = null
) {
    // The title style is fixed here rather than taken from the theme, and only its brush is
    // swapped in below, so 14 sp size and 20 sp line height never vary.
    val titleStyle = TextStyle(
        fontSize = 14.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 20.sp,
    )
    // This is the theme's bodySmall style, used for the second line whichever text source is
    // chosen.
    val gray400 = theme.type.bodySmall

    // Both factories receive the same alpha, so null reaches each of them unchanged.
    val primaryShimmer = createPrimaryTextShimmerBrush(alpha)
    val secondaryShimmer = createSecondaryTextShimmerBrush(alpha)

    // The whole column takes the click, including the 4 dp gap between the title and the icon row.
    Column(
        modifier = Modifier.fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.Top),
        horizontalAlignment = Alignment.Start,
    ) {
        // A long title is cut with an ellipsis instead of wrapping onto more lines.
        BasicText(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = titleStyle.copy(brush = primaryShimmer),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        // Icon followed by the subtitle line
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.Start),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val painter = painterResource(iconRes)
            val iconColor = secondaryIconColor()
            // The tint replaces the drawable's own colours, so any icon passed in shows in the
            // secondary icon colour, and the content description is one fixed string whatever the
            // icon is.
            Image(
                painter = painter,
                contentDescription = stringResource(Res.string.line_icon_description),
                modifier = Modifier.size(16.dp),
                colorFilter = ColorFilter.tint(iconColor),
            )
            // Annotated text takes precedence over the plain subtitle
            if (annotated != null) {
                // Neither branch sets a width, so the text measures against the space left after
                // the icon and the 8 dp gap, and is ellipsized when it runs out.
                BasicText(
                    text = annotated,
                    style = gray400.copy(brush = secondaryShimmer),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            } else {
                BasicText(
                    text = subtitle,
                    style = gray400.copy(brush = secondaryShimmer),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}
