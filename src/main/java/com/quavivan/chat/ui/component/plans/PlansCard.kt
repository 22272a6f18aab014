/*
 * Draws one selectable pricing-plan card that sits in a Row. The card shows a label, then a price
 * followed by its billing period in a smaller tertiary style, then an optional savings line.
 * Highlighting changes only the border colour. When there is no savings value, a spacer of the
 * same height takes its place, so cards with and without savings keep the same vertical layout.
 */
package com.quavivan.chat.ui.component.plans

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.BorderStroke
import com.quavivan.chat.ui.theme.getTheme
import widgets.styledSlider
import dimens.Dimens
import app.resources.ZeroDimens
import resources.Res
import resources.plans_savings_label
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource

@Composable
fun RowScope.PlansCard(
    modifier: Modifier = Modifier,
    label: StringResource,
    price: String,
    billingPeriod: StringResource,
    savingsLabel: StringResource = Res.string.plans_savings_label,
    savings: String? = null,
    highlighted: Boolean,
    onSelect: () -> Unit,
) {
    val theme = getTheme()
    // Density is needed only to convert the savings line height from a text unit into Dp for the
    // placeholder spacer.
    val density = LocalDensity.current

    val labelStr = stringResource(label)
    val billingStr = stringResource(billingPeriod)
    // The price string is rebuilt only when the price or the resolved billing string changes.
    // Price and period are separate spans, so one Text shows them on one line with different size,
    // weight and colour.
    val priceText = remember(price, billingStr) {
        buildAnnotatedString {
            append(
                AnnotatedString(
                    price,
                    SpanStyle(
                        color = theme.oldColors.uiPrimary,
                        fontSize = Dimens.priceFontSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = theme.inter,
                    ),
                ),
            )
            // The leading space separates the billing period from the price, for example "9.99"
            // followed by " " and the period text.
            append(
                AnnotatedString(
                    " $billingStr",
                    SpanStyle(
                        color = theme.oldColors.uiTertiary,
                        fontSize = Dimens.billingPeriodFontSize,
                        fontWeight = FontWeight.Medium,
                        fontFamily = theme.inter,
                    ),
                ),
            )
        }
    }

    // savingsLineHeight is a text unit, not Dp. Converting it through the current density gives
    // the spacer exactly the savings Text's line height, so the card does not shrink when savings
    // is null. The value is recomputed if the density or font scale changes.
    val savingsPlaceholderHeight = remember(density) {
        with(density) { Dimens.savingsLineHeight.toDp() }
    }

    // Both branches use the same width, so toggling highlighted changes only the outline colour
    // and never the card's size.
    val border =
        if (highlighted) {
            BorderStroke(
                width = Dimens.cardBorderWidth,
                color = theme.oldColors.accent,
            )
        } else {
            BorderStroke(
                width = Dimens.cardBorderWidth,
                color = theme.oldColors.strokeSecondary,
            )
        }

    // weight(1f) splits the row's width evenly with the other weighted siblings. The transparent
    // colour and zero elevation leave the border as the card's only visible outline, and onSelect
    // is passed as the click handler.
    styledSlider(
        onClick = onSelect,
        modifier = modifier.weight(1f).wrapContentHeight(),
        shape = RoundedCornerShape(Dimens.cardCornerRadius),
        color = Color.Transparent,
        border = border,
        elevation = ZeroDimens.elevation,
    ) {
        Column(
            modifier =
                Modifier
                    .wrapContentHeight()
                    .padding(
                        horizontal = Dimens.cardHorizontalPadding,
                        vertical = Dimens.cardVerticalPadding,
                    ),
        ) {
            Text(
                text = labelStr,
                color = theme.oldColors.uiSecondary,
                fontSize = Dimens.labelFontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = theme.inter,
                lineHeight = Dimens.labelLineHeight,
            )
            Spacer(modifier = Modifier.height(height = Dimens.cardItemSpacing))
            Text(
                text = priceText,
                lineHeight = Dimens.priceLineHeight,
            )
            Spacer(modifier = Modifier.height(height = Dimens.cardItemSpacing))
            // A non-null savings value is formatted into savingsLabel as its argument, and the
            // line is coloured with the same accent as a highlighted border.
            if (savings != null) {
                Text(
                    text = stringResource(savingsLabel, savings),
                    color = theme.oldColors.accent,
                    fontSize = Dimens.savingsFontSize,
                    fontWeight = FontWeight.Medium,
                    fontFamily = theme.inter,
                    lineHeight = Dimens.savingsLineHeight,
                )
            } else {
                // Reserve the height of the savings line
                Spacer(modifier = Modifier.height(height = savingsPlaceholderHeight))
            }
            // The trailing spacer makes the gap below the last line equal to the gaps between
            // items.
            Spacer(modifier = Modifier.height(height = Dimens.cardItemSpacing))
        }
    }
}
