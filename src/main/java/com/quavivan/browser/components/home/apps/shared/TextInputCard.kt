/*
 * Lays out a home card as a column: the title, then a fixed-height box holding the text field and
 * an optional overlay, then the button. The field is controlled: it shows value and reports edits
 * to onValueChange, so the caller must pass the new text back for typing to appear.
 */
package com.quavivan.browser.components.home.apps.shared

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeBaseCard
import com.quavivan.browser.components.home.HomeButton
import com.quavivan.browser.utils.compose.interFont

/**
 * A home app card: [title], a text field of [height] showing [placeholder] while empty (at most
 * [maxLines] lines, [floatingText] in its bottom end corner) and a button labelled [buttonLabel].
 */
@Composable
fun TextInputCard(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    onValueChange: (String) -> Unit,
    placeholder: String,
    buttonLabel: String,
    height: Dp,
    maxLines: Int,
    floatingText: (@Composable () -> Unit)? = null,
    onButtonClick: () -> Unit,
) {
    HomeBaseCard(modifier = modifier, showClose = false) {
        Column {
            Text(
                text = title,
                color = colorResource(R.color.you_text_primary),
                fontWeight = FontWeight.SemiBold,
                fontFamily = interFont,
            )
            // The box and the field both take height, so the field fills the box exactly and the
            // overlay's bottom end corner matches the field's.
            Box(modifier = Modifier.padding(top = 8.dp).fillMaxWidth().height(height)) {
                OutlinedTextField(
                    value = value,
                    onValueChange = onValueChange,
                    modifier = Modifier.fillMaxWidth().height(height),
                    placeholder = { Text(placeholder, fontFamily = interFont) },
                    maxLines = maxLines,
                )
                if (floatingText != null) {
                    // The overlay is declared after the field in the same box, so it is drawn on
                    // top of the field, inset 8 dp from the bottom end corner.
                    Box(modifier = Modifier.align(Alignment.BottomEnd).padding(8.dp)) { floatingText() }
                }
            }
            // The same 8 dp top gap as the box above separates the button from the field.
            HomeButton(modifier = Modifier.padding(top = 8.dp), text = buttonLabel, onClick = onButtonClick)
        }
    }
}
