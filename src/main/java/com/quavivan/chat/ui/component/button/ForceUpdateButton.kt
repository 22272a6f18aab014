/*
 * Draws an accent-colored clickable surface, 44 dp tall, with a centered, localized label, and
 * passes the caller's onUpdateApp callback to it as the click handler.
 */
package com.quavivan.chat.ui.component.button

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.resources.CornerDimens
import app.resources.strings.LocaleState
import com.quavivan.chat.ui.theme.getTheme

import widgets.styledSlider
import androidx.compose.material3.Text
import org.jetbrains.compose.resources.stringResource

@Composable
fun ForceUpdateButton(
    modifier: Modifier = Modifier,
    onUpdateApp: () -> Unit,
) {
    // The caller's modifier comes first and the 44 dp height is chained after it, so in Compose's
    // outer-to-inner order a height the caller already set takes precedence.
    styledSlider(
        onClick = onUpdateApp,
        modifier = modifier.height(44.dp),
        shape = RoundedCornerShape(CornerDimens.forceUpdateButtonRadius),
        color = getTheme().oldColors.accent,
    ) {
        // A full-width column with centered arrangement and alignment centers the label both ways
        // within the slot.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label text is the current value of LocaleState's entry, read during composition.
            // The line height of 19.36 sp is 1.21 times the 16 sp font size.
            Text(
                text = stringResource(
                    resource = LocaleState.forceUpdateButtonText.value,
                ),
                style = getTheme().oldType.body8.copy(
                    fontSize = 16.sp,
                    lineHeight = 19.36.sp,
                ),
                color = getTheme().oldColors.white,
            )
        }
    }
}
