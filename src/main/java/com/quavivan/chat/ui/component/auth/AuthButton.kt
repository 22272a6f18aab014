package com.quavivan.chat.ui.component.auth

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.theme.getTheme
import app.resources.PanelDimens

/**
 * Full-width primary action button used by the auth screens.
 *
 * @param modifier Optional additional [Modifier].
 * @param text Button label.
 * @param textStyle Text style; defaults to the theme's Inter font at the panel button size and weight.
 * @param textColor Text colour when enabled.
 * @param disabledTextColor Text colour when disabled; defaults to [textColor].
 * @param backgroundColor Button background colour.
 * @param disabledBackgroundColor Background colour when disabled; defaults to [backgroundColor].
 * @param enabled Whether the button is interactive.
 * @param borderColor Colour of a 1dp border, or null for no border.
 * @param onClick Callback invoked when the button is clicked.
 */
@Composable
fun AuthButton(
    modifier: Modifier = Modifier,
    text: String,
    textStyle: TextStyle = TextStyle(
        fontSize = PanelDimens.buttonFontSize,
        fontWeight = PanelDimens.buttonFontWeight,
        fontFamily = getTheme().inter,
    ),
    textColor: Color = getTheme().oldColors.textOnPrimary,
    disabledTextColor: Color = textColor,
    backgroundColor: Color = getTheme().oldColors.accent,
    disabledBackgroundColor: Color = backgroundColor,
    enabled: Boolean = true,
    borderColor: Color? = null,
    onClick: () -> Unit,
) {
    // Elevation is null so the button draws no shadow, and content padding is zero so the label
    // box below gets the whole fixed-height area. A 1dp border is drawn only when borderColor is
    // non-null.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(PanelDimens.buttonHeight),
        enabled = enabled,
        elevation = null,
        shape = RoundedCornerShape(PanelDimens.buttonCornerRadius),
        border = borderColor?.let { BorderStroke(1.dp, it) },
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            disabledBackgroundColor = disabledBackgroundColor,
        ),
        contentPadding = PaddingValues(0.dp),
    ) {
        // Filling the button and centring keeps the label in the middle of the fixed height, since
        // no content padding positions it.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // The colour is chosen here from enabled because buttonColors only receives
            // backgrounds. With the defaults, disabled text and background equal the enabled ones,
            // so a disabled button looks unchanged unless callers pass disabled colours.
            Text(
                text = text,
                color = if (enabled) textColor else disabledTextColor,
                style = textStyle,
            )
        }
    }
}
