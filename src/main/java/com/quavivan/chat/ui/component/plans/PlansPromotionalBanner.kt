/*
 * Shows a short promotional message as text on a rounded, filled background with inner padding.
 * The colours default to the theme's success colours, and callers can override them.
 */
package com.quavivan.chat.ui.component.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import com.quavivan.chat.ui.theme.getTheme
import dimens.Dimens

@Composable
fun PlansPromotionalBanner(
    modifier: Modifier = Modifier,
    text: String,
    borderColor: Color = getTheme().oldColors.borderSuccess,
    textColor: Color = getTheme().oldColors.foregroundSuccess,
) {
    val theme = getTheme()

    val shape = RoundedCornerShape(Dimens.bannerCornerRadius)
    Text(
        text = text,
        modifier =
            modifier
                .clip(
                    shape = shape,
                ).background(
                    color = borderColor,
                ).padding(
                    horizontal = Dimens.bannerHorizontalPadding,
                    vertical = Dimens.bannerVerticalPadding,
                ),
        color = textColor,
        fontSize = Dimens.bannerFontSize,
        fontWeight = Dimens.bannerFontWeight,
        fontFamily = theme.inter,
        lineHeight = Dimens.bannerLineHeight,
        overflow = TextOverflow.Ellipsis,
    )
}
