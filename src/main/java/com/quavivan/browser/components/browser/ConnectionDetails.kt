/*
 * Renders a connection-details panel for one website: a header row with a back arrow, site icon
 * and title, then the URL, then a security row with a padlock and status text. All content comes
 * from a WebsiteInfoState, which defaults to a fixed sample. A single check of
 * websiteSecurityUiValues picks the padlock image and the status string, and decides whether the
 * certificate line appears. Strings, dimensions and colors are resolved first, then one Column
 * stacks the parts top to bottom. The back arrow is the only element with a click handler, and it
 * calls onBack when one was given.
 */
package com.quavivan.browser.components.browser

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.rememberPainter
import org.mozilla.fenix.settings.quicksettings.WebsiteInfoState

/**
 * Sample state used when the caller passes none; its security value is 1, which takes the secure
 * branch below, so it shows the closed padlock and the certificate line naming its
 * certificateName.
 */
val defaultWebsiteInfoState = WebsiteInfoState(
    websiteUrl = "https://www.wikipedia.org/",
    websiteTitle = "Wikipedia",
    websiteSecurityUiValues = 1,
    certificateName = "Let's Encrypt"
)

/**
 * iconColor tints only the back arrow. useCoil is passed to both painters and, inverted, to
 * SiteIcon's placeholder flag.
 */
@Composable
fun ConnectionDetailsComponent(
    state: WebsiteInfoState = defaultWebsiteInfoState,
    iconColor: androidx.compose.ui.graphics.Color,
    useCoil: Boolean = true,
    onBack: (() -> Unit)? = null,
) {
    // Only the exact value 1 counts as secure. Any other integer, such as 0 or 2, takes the
    // insecure branch for the padlock, the status text and the certificate line.
    val isSecure = state.websiteSecurityUiValues == 1

    val arrowPainter = rememberPainter(R.drawable.you_arrow, useCoil)
    val padlockPainter = rememberPainter(if (isSecure) R.drawable.ic_lock else R.drawable.mozac_ic_broken_lock, useCoil)

    val backContentDescription = stringResource(R.string.etp_back_button_content_description)
    val faviconContentDescription = stringResource(R.string.you_conn_details_favicon_description)

    // Built on every composition but displayed only when secure: the verified-by resource text,
    // one space, then certificateName.
    val securityEncryptionDetails = "${stringResource(R.string.you_conn_details_verified_by)} ${state.certificateName}"

    val stateText: String = if (isSecure) stringResource(R.string.quick_settings_sheet_secure_connection_2) else stringResource(R.string.quick_settings_sheet_insecure_connection_2)

    // contentMargin is shared by the URL text and the padlock so both start at the same inset;
    // contentTextMargin offsets the status texts from the padlock.
    val contentMargin = dimensionResource(R.dimen.you_conn_details_content_margin)
    val contentTextMargin = dimensionResource(R.dimen.you_conn_details_content_text_margin)

    val titleRowHeight = dimensionResource(R.dimen.you_conn_details_title_row_height)
    val titleRowMarginTop = dimensionResource(R.dimen.you_conn_details_title_row_margin_top)
    val titleRowArrowHeight = dimensionResource(R.dimen.you_conn_details_title_row_arrow_height)
    val titleRowArrowWidth = dimensionResource(R.dimen.you_conn_details_title_row_arrow_width)
    val titleRowArrowMarginStart = dimensionResource(R.dimen.you_conn_details_title_row_arrow_margin_start)
    val titleRowIconSize = dimensionResource(R.dimen.you_conn_details_title_row_icon_size)
    val titleRowIconMarginStart = dimensionResource(R.dimen.you_conn_details_title_row_icon_margin_start)
    val titleRowIconCornerRadius = dimensionResource(R.dimen.you_conn_details_title_row_icon_corner_radius)
    val titleRowTitleMarginStart = dimensionResource(R.dimen.you_conn_details_title_row_title_margin_start)

    val urlMarginTop = dimensionResource(R.dimen.you_conn_details_url_margin_top)
    val urlMarginEnd = dimensionResource(R.dimen.you_conn_details_url_margin_end)

    val securityRowMarginTop = dimensionResource(R.dimen.you_conn_details_security_row_margin_top)
    val securityRowHeight = dimensionResource(R.dimen.you_conn_details_security_row_height)
    val securityRowPadlockSize = dimensionResource(R.dimen.you_conn_details_security_row_padlock_size)

    val bottomSpacerHeight = dimensionResource(R.dimen.you_conn_details_bottom_spacer_height)

    // layerColor1 paints the panel background; layerColor2 is handed to SiteIcon as its backup
    // background.
    val layerColor1 = colorResource(R.color.fx_mobile_layer_color_1)
    val layerColor2 = colorResource(R.color.fx_mobile_layer_color_2)
    val borderColor = colorResource(R.color.you_border)
    val textPrimaryColor = colorResource(R.color.you_text_conn_details_primary)
    val textSecondaryColor = colorResource(R.color.you_text_conn_details_secondary)

    // Fills the width but wraps its height, so the panel is only as tall as its rows, the URL and
    // the bottom spacer.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(layerColor1),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The header row has a fixed height and no width modifier, so it is as wide as its three
        // children, which are vertically centered.
        Row(
            modifier = Modifier
                .padding(top = titleRowMarginTop)
                .height(titleRowHeight),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // clickable comes after the padding and size modifiers, so the tap area is the arrow's
            // own width by height, not its start padding. With onBack null the arrow still takes
            // clicks but does nothing. SrcIn tint recolors the arrow's opaque pixels with
            // iconColor.
            Image(
                painter = arrowPainter,
                contentDescription = backContentDescription,
                modifier = Modifier
                    .padding(start = titleRowArrowMarginStart)
                    .height(titleRowArrowHeight)
                    .width(titleRowArrowWidth)
                    .clickable { onBack?.invoke() },
                colorFilter = ColorFilter.tint(iconColor, BlendMode.SrcIn)
            )

            // usePlaceholder is the inverse of useCoil, so turning Coil off asks SiteIcon for its
            // placeholder instead.
            SiteIcon(
                Modifier.padding(start = titleRowIconMarginStart),
                url = state.websiteUrl,
                iconDescription = faviconContentDescription,
                iconSize = titleRowIconSize,
                cornerSize = titleRowIconCornerRadius,
                backupBackground = layerColor2,
                borderColor = borderColor ,
                usePlaceholder = !useCoil
            )


            Text(
                text = state.websiteTitle,
                modifier = Modifier.padding(start = titleRowTitleMarginStart),
                color = textPrimaryColor,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = interFont
            )
        }

        // The URL sits outside both rows and is indented by contentMargin, matching the padlock
        // below; urlMarginEnd keeps it off the right edge.
        Text(
            text = state.websiteUrl,
            modifier = Modifier.padding(start = contentMargin, top = urlMarginTop, end = urlMarginEnd),
            color = textPrimaryColor,
            fontSize = 14.sp,
            fontWeight = FontWeight.Normal,
            fontFamily = interFont,
            letterSpacing = 0.15.sp
        )

        // Like the header, this row has a fixed height with centered children, so the status text
        // and the optional certificate line share that height.
        Row(
            modifier = Modifier
                .padding(top = securityRowMarginTop)
                .height(securityRowHeight),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            // No content description, because the status text beside it already states whether the
            // connection is secure. The tint uses the primary text color with SrcAtop.
            Image(
                painter = padlockPainter,
                contentDescription = null,
                modifier = Modifier
                    .padding(start = contentMargin)
                    .size(securityRowPadlockSize),
                colorFilter = ColorFilter.tint(textPrimaryColor, BlendMode.SrcAtop)
            )

            // Stacks the status line and the optional certificate line, centered vertically within
            // the row.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stateText,
                    modifier = Modifier.padding(start = contentTextMargin),
                    color = textPrimaryColor,
                    fontSize = 17.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont
                )

                // An insecure connection shows only the status text; the certificate line is
                // composed only in the secure case.
                if(isSecure) {
                    Text(
                        text = securityEncryptionDetails,
                        modifier = Modifier.padding(start = contentTextMargin),
                        color = textSecondaryColor,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        fontFamily = interFont
                    )
                }
            }
        }

        // Final child of the wrap-content Column, so its height is the last thing added to the
        // panel's total height.
        Spacer(
            modifier = Modifier
                .height(bottomSpacerHeight)
                .fillMaxWidth()
        )
    }
}
