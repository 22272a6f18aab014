/*
 * Renders an account-deletion action as a flat, transparent, full-width button whose one-line
 * label comes from the given Button model. A tap forwards to the model's optional onClick. The
 * click lambda is remembered per model, so recomposing with an equal model reuses it.
 */
package com.quavivan.chat.ui.component.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import app.settings.Button


@Composable
fun SettingsDeleteAccount(deleteAccount: Button) {
    val buttonModifier = Modifier.fillMaxWidth().height(44.dp)
    // Only the background is overridden; the Text below sets its own color, so the default content
    // color is never used for the label.
    val colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent)
    // Keyed on deleteAccount: a model that compares unequal produces a new lambda, while an equal
    // one keeps the lambda that captured the earlier instance.
    val onClick = remember<() -> Unit>(deleteAccount) {
        {
            // If onClick is null, the safe call gives null and the elvis returns Unit, so a tap
            // does nothing.
            deleteAccount.onClick?.invoke() ?: Unit // Safely invoke the lambda
        }
    }

    androidx.compose.material.Button(
        onClick = onClick,
        modifier = buttonModifier,
        // Flat button without shadow
        elevation = null,
        colors = colors,
        content = {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A single line with Ellipsis keeps a long title within the fixed 44 dp button
                // height.
                Text(
                    text = deleteAccount.title,
                    color = com.quavivan.chat.ui.theme.getTheme().oldColors.uiSecondary,
                    style = com.quavivan.chat.ui.theme.getTheme().oldType.title4,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    )
}
