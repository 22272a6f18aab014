/*
 * Renders a home-screen card that reports a tracker count and a tracking-protection mode, with a
 * button that hands the click back to the caller. The single composable reads its sizes, colors
 * and strings from resources, then stacks them top to bottom: a sentence with the count in bold, a
 * divider, and a row pairing the mode label with a button. It holds no state of its own. What it
 * shows comes only from its three parameters and those resources, so callers change it by
 * recomposing with new arguments.
 */
package com.quavivan.browser.components.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.bold
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.normal
import com.quavivan.browser.utils.compose.roundedBorderWithShadow

import org.mozilla.fenix.utils.Settings

/**
 * Defaults of 245 and Strict let it compose with no arguments. The default click handler does
 * nothing, so the button is inert unless a handler is passed.
 */
@Composable
fun PrivacyCard(
    trackerCount: Int = 245,
    privacySetting: Settings.TrackingProtection = Settings.TrackingProtection.Strict,
    onSettingsClick: () -> Unit = {}
) {
    // The same margin is the card's outer horizontal padding and the column's inner padding, so
    // changing this dimension moves both.
    val margin = dimensionResource(R.dimen.you_container_margin)
    val cornerRadius = dimensionResource(R.dimen.you_container_card_corner_radius)
    // The 14sp size serves the sentence, the mode and the button text; 12sp is used only for the
    // small label above the mode.
    val textSize = 14.sp
    val textSizeS = 12.sp

    val backgroundColor = colorResource(id = R.color.fx_mobile_layer_color_2)
    val textColor = colorResource(R.color.you_text_primary)
    val linkColor = colorResource(R.color.you_primary)
    val dividerColor = colorResource(id = R.color.you_divider)

    // text1 and text2 surround the count, and the spaces between them are added in code below, so
    // a space at the edge of either string would show doubled.
    val text1 = stringResource(id = R.string.you_home_privacy_text_1)
    val text2 = stringResource(id = R.string.you_home_privacy_text_2)
    val goToSettingsText = stringResource(id = R.string.you_home_privacy_go_to_settings)
    val settingsText = stringResource(id = R.string.you_home_privacy_settings)
    // Padding comes before roundedBorderWithShadow, so that modifier works inside the margin. Zero
    // elevation turns off the Card's own shadow.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = margin
            )
            .roundedBorderWithShadow(cornerRadius),
        shape = RoundedCornerShape(cornerRadius),
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier
                .padding(margin),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = buildAnnotatedString {
                    // One span sets size and font for all three pieces. With trackerCount 245 the
                    // text reads text1, a space, a bold 245, a space, then text2.
                    withStyle(style = SpanStyle(fontSize = textSize, fontFamily = interFont)) {
                        this.normal("$text1 ")
                        this.bold(trackerCount.toString())
                        this.normal(" $text2")
                    }
                },
                color = textColor,
                fontSize = textSize
            )
            Divider(
                modifier = Modifier.padding(top = 12.dp),
                color = dividerColor
            )
            Row(
                modifier = Modifier.padding(
                    top = 12.dp
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column {
                    Text(
                        text = settingsText,
                        color = textColor,
                        fontSize = textSizeS,
                        fontWeight = FontWeight.Normal,
                        fontFamily = interFont
                    )

                    // Shows privacySetting.name directly rather than a string resource, so Strict
                    // appears as "Strict".
                    Text(
                        text = privacySetting.name,
                        color = textColor,
                        fontSize = textSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = interFont,
                    )
                }
                // The weighted spacer takes all leftover row width, which pushes the button to the
                // row's end.
                Spacer(modifier = Modifier.weight(1f))
                // A transparent background, zero elevation in every state and zero content padding
                // make the button draw as plain colored text, lined up with the card's inner edge.
                Button(
                    onClick = onSettingsClick,
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = Color.Transparent
                    ),
                    elevation = ButtonDefaults.elevation(
                        defaultElevation = 0.dp,
                        pressedElevation = 0.dp,
                        hoveredElevation = 0.dp,
                        focusedElevation = 0.dp,
                        disabledElevation = 0.dp
                    ),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    Text(
                        text = goToSettingsText,
                        color = linkColor,
                        fontSize = textSize,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = interFont,
                    )
                }
            }
        }
    }
}
