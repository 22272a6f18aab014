/*
 * Draws the "missing" section of a lazy list: a divider, then a left-aligned message in a
 * fixed-height row, then a full-width contact button that calls onContact when tapped. Every size,
 * color, shape and string comes in through the constructor, so the class keeps no state and only
 * lays out what it is given. The invoke extension lets an instance be called inside a lazy list
 * item.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

import com.quavivan.browser.utils.compose.interFont

class HomeWidgetSettingsMissingItem(
    private val majorDividerColor: Color,
    private val missingSectionHorizontalMargin: Dp,
    private val missingTextHeight: Dp,
    private val contactButtonTopMargin: Dp,
    private val contactButtonBottomMargin: Dp,
    private val contactButtonHeight: Dp,
    private val primaryColor: Color,
    private val onContact: () -> Unit,
    private val contactButtonShape: RoundedCornerShape,
    private val missing: String,
    private val primaryTextColor: Color,
    private val missingTextFontSize: TextUnit,
    private val missingTextLetterSpacing: TextUnit,
    private val contact: String,
    private val buttonTextColor: Color,
    private val contactTextFontSize: TextUnit,
    private val contactTextLetterSpacing: TextUnit
) {

    /**
     * As an operator extension on LazyItemScope, an instance is called like a function, as in item
     * { missingItem() }, and only where that scope is the receiver.
     */
    @Composable
    operator fun LazyItemScope.invoke() {
        // The divider sits outside the padded column, so it spans the item's full width.
        Divider(color = majorDividerColor)
        Column(
            modifier = Modifier.padding(
                horizontal = missingSectionHorizontalMargin,
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The fixed height with CenterStart keeps the message vertically centred and the row
            // height constant, whatever the text's own line height.
            Box(
                modifier = Modifier
                    .height(missingTextHeight)
                    .fillMaxWidth(),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = missing,
                    color = primaryTextColor,
                    fontSize = missingTextFontSize,
                    fontWeight = FontWeight.Normal,
                    fontFamily = interFont,
                    letterSpacing = missingTextLetterSpacing,
                    textAlign = TextAlign.Start
                )
            }
            // Padding comes before height, so the button itself is contactButtonHeight tall and
            // the margins add outside it. A null elevation drops the default shadow, and zero
            // content padding gives the label the whole button.
            Button(
                modifier = Modifier
                    .padding(
                        top = contactButtonTopMargin,
                        bottom = contactButtonBottomMargin
                    )
                    .height(contactButtonHeight)
                    .fillMaxWidth(),
                onClick = onContact,
                elevation = null,
                shape = contactButtonShape,
                colors = ButtonDefaults.buttonColors(backgroundColor = primaryColor),
                contentPadding = PaddingValues(0.dp)
            ) {
                // No alignment is set here, so the Button's own content row centres the label.
                Text(
                    text = contact,
                    color = buttonTextColor,
                    fontSize = contactTextFontSize,
                    fontFamily = interFont,
                    letterSpacing = contactTextLetterSpacing
                )
            }
        }
    }
}
