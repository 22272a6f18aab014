/*
 * Renders a flat, borderless, accent-filled rounded button whose only content is the localized
 * sign-in label, and passes clicks to onSignInClick.
 */
package com.quavivan.chat.ui.component.button

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.getTheme
import app.resources.ColorToken
import widgets.styledSlider
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.sign_in

@Composable
fun SignInButton(
    modifier: Modifier = Modifier,
    onSignInClick: () -> Unit
) {
    styledSlider(
        onClick = onSignInClick,
        shape = RoundedCornerShape(ColorToken.radius),
        color = getTheme().oldColors.accent,
        border = null,
        elevation = 0.dp,
        modifier = modifier
    ) {
        // The label uses the old palette's textOnPrimary, which matches the old-palette accent
        // fill behind it.
        Text(stringResource(Res.string.sign_in), style = getTheme().oldType.lumenTitle, color = getTheme().oldColors.textOnPrimary)
    }
}
