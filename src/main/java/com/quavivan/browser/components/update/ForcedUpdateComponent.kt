/*
 * Draws a full-screen prompt asking the user to update: a background gradient at the top, a
 * rounded pill holding the logo, a centred title and description, and a full-width button at the
 * bottom. Every string, size and colour is read from resources first, then used inside a Box that
 * layers the gradient under a padded Column. The screen keeps no state; its only behaviour is the
 * onClick callback, which the button calls directly.
 */
package com.quavivan.browser.components.update

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.drawColoredShadow
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.compose.textDimensionResource

/**
 * The caller decides what a tap does and sets the screen's size through modifier, because the
 * outer Box adds only a background and no size of its own.
 */
@Composable
fun ForcedUpdateScreen(
    modifier: Modifier = Modifier,
    useCoil: Boolean = true,
    onClick: () -> Unit,
) {
    // useCoil is passed only here, so the logo painter below uses rememberPainter's default for
    // that option.
    val gradient = rememberPainter(R.drawable.you_chat_splash_gradient_top, useCoil = useCoil)
    val logoIcon = rememberPainter(R.drawable.you_logo)
    val title = stringResource(R.string.you_forced_update_title)
    val description = stringResource(R.string.you_forced_update_description)
    val buttonLabel = stringResource(R.string.you_forced_update_button)
    val logoDescription = stringResource(R.string.you_logo_description)
    // screenPadding is used twice: as the inset around the whole Column and as the gap between the
    // logo pill and the title.
    val screenPadding = dimensionResource(R.dimen.you_forced_update_padding)
    val iconWidth = dimensionResource(R.dimen.you_forced_update_pill_width)
    val iconHeight = dimensionResource(R.dimen.you_forced_update_pill_height)
    val iconRadius = dimensionResource(R.dimen.you_forced_update_pill_radius)
    val logoWidth = dimensionResource(R.dimen.you_forced_update_logo_width)
    val logoHeight = dimensionResource(R.dimen.you_forced_update_logo_height)
    val contentGap = dimensionResource(R.dimen.you_forced_update_text_spacing)
    val buttonHeight = dimensionResource(R.dimen.you_forced_update_button_height)
    val buttonRadius = dimensionResource(R.dimen.you_forced_update_button_radius)
    // Font sizes, letter spacing and line heights go through textDimensionResource because Text
    // takes them as TextUnit values, while dimensionResource gives Dp.
    val titleSize = textDimensionResource(R.dimen.you_forced_update_title_font_size)
    val titleSpacing = textDimensionResource(R.dimen.you_forced_update_title_letter_spacing)
    val titleLine = textDimensionResource(R.dimen.you_forced_update_title_line_height)
    val bodySize = textDimensionResource(R.dimen.you_forced_update_description_font_size)
    val bodySpacing = textDimensionResource(R.dimen.you_forced_update_description_letter_spacing)
    val bodyLine = textDimensionResource(R.dimen.you_forced_update_description_line_height)
    val buttonSize = textDimensionResource(R.dimen.you_forced_update_button_font_size)
    val buttonSpacing = textDimensionResource(R.dimen.you_forced_update_button_letter_spacing)
    val buttonLine = textDimensionResource(R.dimen.you_forced_update_button_line_height)
    val primary = colorResource(R.color.you_primary)
    val titleColor = colorResource(R.color.you_text_primary)
    val bodyColor = colorResource(R.color.you_text_secondary)
    val screenBackground = colorResource(R.color.fx_mobile_layer_color_1)
    // The pill uses the second layer colour so it stands out against the first-layer screen
    // background.
    val iconBackground = colorResource(R.color.fx_mobile_layer_color_2)

    // A Box draws its children in order, so the gradient is painted first and the Column lies on
    // top of it.
    Box(
        modifier = modifier.background(screenBackground),
    ) {
        // The gradient is decorative, so it has no content description; FillWidth scales it to the
        // full width while keeping its aspect ratio, and TopCenter pins it to the top.
        Image(
            painter = gradient,
            contentDescription = null,
            modifier = Modifier.fillMaxWidth(),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.FillWidth,
        )
        Column(
            modifier = Modifier.fillMaxSize().padding(screenPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The Surface's shape gives the rounded corners, while the soft shadow comes from the
            // modifier chain.
            Surface(
                modifier = Modifier
                    .width(iconWidth)
                    .height(iconHeight)
                    .drawColoredShadow(alpha = 0.05f, offsetY = 8.dp, blurRadius = 18.dp),
                shape = RoundedCornerShape(iconRadius),
                color = iconBackground,
            ) {
                // FillBounds stretches the logo to exactly logoWidth by logoHeight, ignoring its
                // aspect ratio, and the Box centres it inside the pill.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Image(
                        painter = logoIcon,
                        contentDescription = logoDescription,
                        modifier = Modifier.width(logoWidth).height(logoHeight),
                        contentScale = ContentScale.FillBounds,
                    )
                }
            }
            Spacer(modifier = Modifier.height(screenPadding))
            Text(
                text = title,
                color = titleColor,
                fontSize = titleSize,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = titleSpacing,
                lineHeight = titleLine,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(contentGap))
            Text(
                text = description,
                color = bodyColor,
                fontSize = bodySize,
                fontWeight = FontWeight.Normal,
                letterSpacing = bodySpacing,
                lineHeight = bodyLine,
                textAlign = TextAlign.Center,
            )
            // The weighted spacer takes whatever height the Column has left, which pushes the
            // button down to screenPadding above the bottom edge. If the text uses up all the
            // height, the spacer shrinks to zero.
            Spacer(modifier = Modifier.weight(1f))
            // Passing null for elevation removes the Material button's shadow. The fill comes from
            // the primary colour, but the label colour is set to white in the Text below rather
            // than taken from the button colours.
            Button(
                onClick = onClick,
                modifier = Modifier.height(buttonHeight).fillMaxWidth(),
                elevation = null,
                shape = RoundedCornerShape(buttonRadius),
                colors = ButtonDefaults.buttonColors(backgroundColor = primary),
            ) {
                // The Box fills the button's content area, so the label stays centred both ways
                // whatever height the resource gives the button.
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        text = buttonLabel,
                        color = Color.White,
                        fontSize = buttonSize,
                        fontWeight = FontWeight.SemiBold,
                        letterSpacing = buttonSpacing,
                        lineHeight = buttonLine,
                    )
                }
            }
        }
    }
}
