/*
 * Lays out one home-list row: an icon at the start, a one-line title, an optional star rating, a
 * description of several lines and a square action button at the end, all placed with
 * ConstraintLayout inside a BoxWithConstraints. The box gives the row's pixel width, from which
 * the description's width is worked out and passed to FormattedText so it can apply its overflow
 * strategy. Colors, sizes and text sizes are read from resources on each composition.
 * HomeListItemButton wraps any image content in a circular Surface of a given color.
 */
package com.quavivan.browser.components.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.FormattedText
import com.quavivan.browser.components.utils.OverflowStrategy
import com.quavivan.browser.components.utils.RatingBar
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * The icon description defaults from the title, so the title "Mail" gives "Mail icon". The button
 * is always shown, and interactionContent is drawn inside it in RowScope. The rating bar appears
 * only when rating is non-null.
 */
@Composable
fun HomeListItem(
    icon: Painter,
    title: String,
    iconDescription: String = "$title icon",
    description: String,
    descriptionLines: Int = 3,
    descriptionOverflowStrategy: OverflowStrategy = OverflowStrategy.ToLastPunctuationOnLine,
    rating: Float? = null,
    onItemClick: (() -> Unit)? = null,
    onButtonClick: (() -> Unit)? = null,
    buttonShape: Shape = CircleShape,
    useCoil: Boolean = true,
    interactionContent: @Composable RowScope.() -> Unit,
) {
    val primaryTextColor = colorResource(id = R.color.you_text_primary)
    val secondaryTextColor = colorResource(R.color.you_text_secondary)
    val itemIconSize = dimensionResource(id = R.dimen.you_home_list_item_icon_size)
    val iconEndMargin = dimensionResource(R.dimen.you_home_list_item_icon_margin_end)
    val buttonSize = dimensionResource(R.dimen.you_home_list_item_button_size)
    val ratingStarSpacing = dimensionResource(id = R.dimen.you_home_list_item_rating_star_spacing)
    val textPaddingEnd = dimensionResource(id = R.dimen.you_home_list_item_text_padding_end)
    val titleTextSize = textDimensionResource(id = R.dimen.you_home_list_item_title_font_size)
    val descriptionTextSize = textDimensionResource(id = R.dimen.you_home_list_item_description_font_size)
    val letterSpacing = textDimensionResource(R.dimen.you_home_list_item_letter_spacing, typedValue = true)

    BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
        // constraints.maxWidth is in pixels, so the dimens are turned into pixels, subtracted, and
        // the result is divided by density to get dp. At density 3 with a width of 1080 px and
        // sizes of 48, 16, 8 and 40 dp, this gives 1080 - 144 - 48 - 24 - 120 = 744 px, which is
        // 248 dp. The icon and button each take their padding plus their size, so this matches the
        // span the description is constrained to.
        val density = LocalDensity.current
        // Width left for the description after the icon, its margin, the end padding and the button
        val maxDescriptionWidth = with(density) {
            ((constraints.maxWidth - itemIconSize.toPx() - iconEndMargin.toPx() - textPaddingEnd.toPx() - buttonSize.toPx()) / density.density).dp
        }

        val itemModifier = Modifier
            .fillMaxWidth()
            .run {
                // Click handling and its ripple are added only when a callback is given, so a row
                // without one is not clickable at all.
                if (onItemClick == null) this else clickable { onItemClick() }
            }

        ConstraintLayout(itemModifier) {
            // All five refs are created even when there is no rating. In that case ratingRef is
            // never constrained, and the title links to the button instead.
            val (iconRef, titleRef, ratingRef, descriptionRef, buttonRef) = createRefs()

            Image(
                painter = icon,
                contentDescription = iconDescription,
                modifier = Modifier
                    .padding(end = iconEndMargin)
                    .size(itemIconSize)
                    .constrainAs(iconRef) {
                        start.linkTo(parent.start)
                        top.linkTo(parent.top)
                    },
            )
            Text(
                text = title,
                modifier = Modifier.constrainAs(titleRef) {
                    top.linkTo(parent.top)
                    start.linkTo(iconRef.end)
                    // With a rating, the title stops at the rating's start, otherwise at the
                    // button's start. fillToConstraints then sizes it to that span, so a long
                    // title is ellipsized on one line.
                    end.linkTo(
                        if (rating != null) ratingRef.start
                        else buttonRef.start
                    )
                    // Linking the title's bottom to the description's top, and the description's
                    // top back to the title's bottom, makes a vertical chain between the parent's
                    // top and bottom.
                    bottom.linkTo(descriptionRef.top)
                    width = Dimension.fillToConstraints
                },
                color = primaryTextColor,
                fontSize = titleTextSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = interFont,
                letterSpacing = letterSpacing,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            if (rating != null) {
                // The rating is centered between the parent's top and the description's top, which
                // lines it up with the title. Its start padding keeps a gap from the title.
                RatingBar(
                    modifier = Modifier
                        .padding(start = textPaddingEnd)
                        .constrainAs(ratingRef) {
                            top.linkTo(parent.top)
                            bottom.linkTo(descriptionRef.top)
                            end.linkTo(buttonRef.start)
                        },
                    rating = rating,
                    starSpacing = ratingStarSpacing,
                    useCoil = useCoil
                )
            }
            FormattedText(
                modifier = Modifier.constrainAs(descriptionRef) {
                    // The description fills from the icon's end to the button's start, the same
                    // width given as containerWidth.
                    width = Dimension.fillToConstraints
                    top.linkTo(titleRef.bottom)
                    bottom.linkTo(parent.bottom)
                    start.linkTo(iconRef.end)
                    end.linkTo(buttonRef.start)
                },
                text = description,
                containerWidth = maxDescriptionWidth,
                fontSize = descriptionTextSize,
                letterSpacing = letterSpacing,
                color = secondaryTextColor,
                maxLines = descriptionLines,
                overflowStrategy = descriptionOverflowStrategy,
            )

            // A null onButtonClick becomes an empty handler. Zero elevations, a transparent
            // background and zero content padding let interactionContent fill the whole button.
            // The button is centered across the full height of the row.
            Button(
                onClick = onButtonClick ?: { },
                modifier = Modifier
                    .padding(start = textPaddingEnd)
                    .size(buttonSize)
                    .constrainAs(buttonRef) {
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                elevation = ButtonDefaults.elevation(
                    defaultElevation = 0.dp,
                    pressedElevation = 0.dp,
                    disabledElevation = 0.dp,
                ),
                shape = buttonShape,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = Color.Transparent
                ),
                contentPadding = PaddingValues(0.dp),
                content = interactionContent,
            )
        }
    }
}

/**
 * Draws the given image in a circle filled with backgroundColor, with no click handling of its
 * own.
 */
@Composable
fun HomeListItemButton(
    backgroundColor: Color,
    image: @Composable () -> Unit,
) {
    Surface(
        shape = CircleShape,
        color = backgroundColor,
        content = image
    )
}
