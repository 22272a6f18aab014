/*
 * Renders one shortcut tile for a grid: a square icon card, an optional ad pill over its top-right
 * corner, a spacer and a bold centred title of at most two lines. The composable is generic over
 * the site type and reads the title, URL and optional drawable id through the accessor lambdas the
 * caller passes in, so any model can be shown. The icon follows a fixed order: a drawable id from
 * getIcon comes first, then the URL is handed to CardImage, and with neither the card area stays
 * empty. All sizes and colours come from dimension and colour resources.
 */
package com.quavivan.browser.components.shortcuts

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em

import com.quavivan.browser.R
import com.quavivan.browser.components.utils.CardImage
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * The defaults for textSize and cornerSize are read from resources, so callers that pass nothing
 * get the shared grid values; getIcon may be null, while getUrl and getTitle are required.
 */
@Composable
fun <T> ShortcutItem(
    modifier: Modifier = Modifier,
    site: T,
    isAd: Boolean = false,
    cardBackgroundColor: Color,
    textSize: TextUnit = textDimensionResource(R.dimen.you_shortcut_grid_item_font_size),
    cornerSize: Dp = dimensionResource(R.dimen.you_card_favicon_corner_radius),
    getIcon: ( ( T ) -> Int )? = null,
    getUrl: ( T ) -> String?,
    getTitle: ( T ) -> String,
) {

    // The title serves both as the visible label and as the content description of whichever
    // CardImage is drawn.
    val title = getTitle.invoke( site )

    val url = getUrl.invoke( site )

    // One size sets both the Box and the CardImage, so the image fills the box exactly and the ad
    // pill lines up with the image's corner.
    val cardSizeUnScaled = dimensionResource(R.dimen.you_card_size)
    val cardMargin = dimensionResource(R.dimen.you_card_margin)
    val spacerSize = dimensionResource(R.dimen.you_card_spacer_size)
    val cardTextWidth = dimensionResource(R.dimen.you_card_text_width)
    val cardAdWidth = dimensionResource(R.dimen.you_card_ad_width)
    val cardAdHeight = dimensionResource(R.dimen.you_card_ad_height)
    val cardAdMarginTop = dimensionResource(R.dimen.you_card_ad_margin_top)
    val cardAdMarginEnd = dimensionResource(R.dimen.you_card_ad_margin_end)
    val cardAdCornerRadius = dimensionResource(R.dimen.you_card_ad_radius)
    val cardBorderColor = colorResource(R.color.you_border)
    val cardAdBackgroundColor = colorResource(R.color.you_background_card_ad)
    val cardTextColor = colorResource(R.color.you_text_primary)
    // The column is as wide as the text, not the card, so the card is centred inside it; the top
    // padding keeps stacked tiles apart.
    Column(
        modifier = modifier
            .padding( top = cardMargin )
            .width(cardTextWidth)
            .background(cardBackgroundColor)
            .testTag("shortcutGridItem"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Box( modifier = Modifier.size(cardSizeUnScaled), contentAlignment = Alignment.TopStart ) {

            // With no getIcon lambda, iconRes is null and the URL branch below is taken instead.
            val iconRes = getIcon?.invoke( site )

            if( iconRes != null ){

                CardImage(
                    drawableId = iconRes,
                    cardSize = cardSizeUnScaled,
                    cornerSize = cornerSize,
                    borderColor = cardBorderColor,
                    imageBackupColor = Color.White,
                    contentDescription = title,
                )

            }

            // Both checks test iconRes, so at most one CardImage is drawn: for example, iconRes
            // null and a non-null URL loads the image from the URL, while both null leaves the box
            // empty.
            if( iconRes == null && url != null ) {
                CardImage(
                    cardSize = cardSizeUnScaled,
                    cornerSize = cornerSize,
                    borderColor = cardBorderColor,
                    imageBackupColor = Color.White,
                    contentDescription = title,
                    url = url,
                )
            }

            // The pill is declared after the image in the same Box, so it draws on top, inset from
            // the TopEnd corner by the margins; its content is empty, so it is only a coloured
            // rounded shape.
            if( isAd ) {
                // Ad pill
                Surface(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(
                            top = cardAdMarginTop,
                            end = cardAdMarginEnd
                        )
                        .width(cardAdWidth)
                        .height(cardAdHeight),
                    shape = RoundedCornerShape(cardAdCornerRadius),
                    color = cardAdBackgroundColor
                ) {}
            }
        }

        // This spacer sets the gap between the card and the title.
        Spacer(Modifier.height(spacerSize).background(Color.Blue))

        // name
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The trailing newline makes a one-line title still take two lines of height, so every
            // tile's text block matches; longer titles are cut at two lines with an ellipsis.
            Text(
                text = "$title\n",
                modifier = Modifier
                    .width(cardTextWidth)
                    .wrapContentHeight()
                    .testTag("shortcutGridItemText"),
                color = cardTextColor,
                fontSize = textSize,
                fontWeight = FontWeight.Bold,
                fontFamily = interFont,
                letterSpacing = (-0.01).em,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 2
            )
        }
    }
}
