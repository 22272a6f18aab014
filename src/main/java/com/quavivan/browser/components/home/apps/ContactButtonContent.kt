/*
 * Draws one text label whose text, color, size and letter spacing come from the constructor, while
 * the font family and semibold weight are fixed. The composable is an invoke operator on RowScope,
 * so it can only be called inside a row's content lambda.
 */
package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.quavivan.browser.utils.compose.interFont

/**
 * Content of the contact button: the contact label centered in the button.
 */
private class ContactButtonContent(
    private val contact: String,
    private val buttonTextColor: Color,
    private val contactTextFontSize: androidx.compose.ui.unit.TextUnit,
    private val contactTextLetterSpacing: androidx.compose.ui.unit.TextUnit,
) {
    @Composable
    operator fun androidx.compose.foundation.layout.RowScope.invoke() {
        // The box takes all the space the row gives it, so center alignment puts the text in the
        // middle of that whole area rather than at the row's start.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = contact,
                color = buttonTextColor,
                fontSize = contactTextFontSize,
                fontFamily = interFont,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = contactTextLetterSpacing,
            )
        }
    }
}
