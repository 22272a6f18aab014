/*
 * Renders one in-app message action as a Material 3 button styled by the button's theme. The theme
 * is first resolved into a background color, a text color and an optional border, and these feed
 * the Button call. The label is colored directly, and clicks go straight to the caller's onClick.
 */
package com.quavivan.chat.ui.component.inappmessage

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.material3.Button
import app.resources.SmallDimens
import com.quavivan.chat.ui.theme.getTheme
import inappmessage.InAppMessageButtonContent
import inappmessage.ButtonTheme
import shape.CornerShapes
import com.quavivan.chat.ui.component.agents.outlinedContentColor

@Composable
fun InAppMessageButton(
    modifier: Modifier = Modifier,
    button: InAppMessageButtonContent,
    onClick: () -> Unit
) {
    // These three are assigned only inside the when, so every theme branch must set all of them or
    // the code will not compile.
    val backgroundColor: Color
    val contentColor: Color
    val border: BorderStroke?
    when (button.theme) {
        ButtonTheme.Brand -> {
            backgroundColor = getTheme().colors.brand
            contentColor = getTheme().colors.foregroundWhitePersistent
            // The filled brand background needs no outline.
            border = null
        }
        ButtonTheme.Outline -> {
            // The transparent background leaves the border as the button's visible edge.
            backgroundColor = Color.Transparent
            contentColor = outlinedContentColor()
            border = BorderStroke(
                width = SmallDimens.borderWidth,
                color = getTheme().colors.border3
            )
        }
    }
    // Only vertical padding is given, so horizontal padding is zero; the label stays centered
    // because its Text fills the button's width.
    Button(
        contentPadding = PaddingValues(
            vertical = SmallDimens.verticalPadding
        ),
        colors = ButtonDefaults.buttonColors(containerColor = backgroundColor),
        border = border,
        shape = CornerShapes.uniform(SmallDimens.cornerRadius.value),
        elevation = null,
        onClick = onClick,
        modifier = modifier,
        content = {
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = button.text,
                color = contentColor,
                textAlign = TextAlign.Center,
                style = getTheme().type.labelMedium
            )
        }
    )
}
