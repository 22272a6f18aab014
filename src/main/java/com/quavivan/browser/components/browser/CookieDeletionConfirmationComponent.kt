/*
 * Builds a confirmation prompt for deleting a website's cookies. It shows a message naming the
 * site's shortened domain, with a cancel button and a delete button below it. All text comes from
 * string resources and all sizes come from dimension resources. A local composable lambda gives
 * both buttons the same height, shape, font and zero elevation, so only their colors, border and
 * click action differ. Cancel calls onBack, while delete calls onDelete with the url exactly as
 * passed in, not the shortened domain shown to the user.
 */
package com.quavivan.browser.components.browser

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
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
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.quavivan.browser.R
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.textDimensionResource
import com.quavivan.browser.utils.toSimpleUrl

import mozilla.components.support.ktx.util.URLStringUtils

/**
 * A composable that represents the cookie deletion confirmation component.
 * @param url the website URL for which cookies are deleted.
 * @param textColor the color to use for all texts of the component.
 * @param backgroundColor the color to use for the background of the component.
 * @param borderColor the color to use for delimiting borders of the component.
 * @param buttonColor the color to use for the component buttons.
 * @param onBack callback triggered when tapping on cancelling the cookie deletion.
 * @param onDelete callback triggered when tapping on confirming the cookie deletion.
 */
@Composable
fun CookieDeletionConfirmationComponent(
    url: String,
    textColor: Color,
    backgroundColor: Color,
    borderColor: Color,
    buttonColor: Color,
    onBack: () -> Unit,
    onDelete: (String) -> Unit,
) {
    // The url is turned into display form by URLStringUtils.toDisplayUrl and then toSimpleUrl.
    // This result is used only inside the prompt message and is never passed to a callback.
    val domainUrl = URLStringUtils.toDisplayUrl(url).toSimpleUrl().toString()
    // margin is used twice: as the column's vertical padding and as the gap between the prompt
    // text and the button row.
    val margin = dimensionResource(R.dimen.you_quick_settings_cookie_deletion_prompt_margin_vertical)
    val marginOuter = dimensionResource(R.dimen.you_quick_settings_cookie_deletion_prompt_margin_outer)
    val marginInner = dimensionResource(R.dimen.you_quick_settings_cookie_deletion_prompt_margin_inner)
    val radius = dimensionResource(R.dimen.you_quick_settings_cookie_deletion_prompt_radius)
    val buttonRadius = dimensionResource(R.dimen.you_quick_settings_cookie_deletion_prompt_button_radius)
    // height is applied both to each button and to the Row holding them, so the buttons fill the
    // row's height exactly.
    val height = dimensionResource(R.dimen.you_quick_settings_cookie_deletion_prompt_button_height)
    val letterSpacing = textDimensionResource(R.dimen.you_quick_settings_letter_spacing, true)
    val textSize = textDimensionResource(R.dimen.you_quick_settings_subtitle_font_size)
    // domainUrl is the format argument of the prompt string, so the message names the simplified
    // domain.
    val deletePrompt = stringResource(R.string.you_quick_settings_cookie_deletion_prompt, domainUrl)
    val deleteButton = stringResource(R.string.you_quick_settings_cookie_deletion_prompt_delete)
    val cancelButton = stringResource(R.string.you_quick_settings_cookie_deletion_prompt_cancel)

    // Shared layout for both prompt buttons: text, background color, text color, border flag, click action.
    val button: @Composable RowScope.(String, Color, Color, Boolean, () -> Unit) -> Unit =
        { text, buttonBackgroundColor, buttonTextColor, hasBorder, onClick ->
            Button(
                onClick = onClick,
                modifier = Modifier
                    .height(height)
                    .weight(1f, true),
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
                shape = RoundedCornerShape(buttonRadius),
                border = if (hasBorder) BorderStroke(1.dp, borderColor) else null,
                colors = ButtonDefaults.buttonColors(backgroundColor = buttonBackgroundColor),
                contentPadding = PaddingValues(0.dp),
            ) {
                // Because contentPadding is zero, the label can use the button's full width, and
                // TextAlign.Center centers any wrapped lines.
                Text(
                    text = text,
                    color = buttonTextColor,
                    fontSize = textSize,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = interFont,
                    letterSpacing = letterSpacing,
                    textAlign = TextAlign.Center,
                )
            }
        }

    // RoundedCornerShape takes its corners in the order top-start, top-end, bottom-end,
    // bottom-start, so only the two top corners are rounded and the bottom ones stay square.
    Surface(
        shape = RoundedCornerShape(radius, radius, 0.dp, 0.dp),
        color = backgroundColor,
        elevation = 0.dp,
    ) {
        // marginOuter pads the left and right edges, while margin pads the top and bottom.
        Column(
            modifier = Modifier.padding(horizontal = marginOuter, vertical = margin),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The column aligns to Start, so TextAlign.Center only centers lines within the text's
            // own measured width.
            Text(
                text = deletePrompt,
                modifier = Modifier.padding(bottom = margin),
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.SemiBold,
                fontFamily = interFont,
                letterSpacing = letterSpacing,
                textAlign = TextAlign.Center,
            )
            // Each button has weight(1f, true), so the width left after the spacer is split
            // evenly. For example, a 300dp row with an 8dp spacer gives each button 146dp.
            Row(
                modifier = Modifier
                    .height(height),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // Cancel is drawn with a white background, a label in textColor and a 1dp
                // borderColor border. onBack is passed through unchanged.
                button(
                    cancelButton,
                    Color.White,
                    textColor,
                    true,
                    onBack,
                )
                // The spacer's width is subtracted before the weighted split, so a wider
                // marginInner makes both buttons narrower.
                Spacer(modifier = Modifier.width(marginInner))
                // Delete is filled with buttonColor, has a white label and no border. Its click
                // lambda captures the original url for onDelete.
                button(
                    deleteButton,
                    buttonColor,
                    Color.White,
                    false,
                    { onDelete(url) },
                )
            }
        }
    }
}
