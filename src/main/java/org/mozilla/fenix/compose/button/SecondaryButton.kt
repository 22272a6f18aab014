package org.mozilla.fenix.compose.button

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import com.quavivan.browser.R
import com.quavivan.browser.components.onboarding.OnboardingButton

/**
 * The less prominent of two stacked buttons: a full-width button in the secondary button colour.
 */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = colorResource(R.color.you_3_ui_primary),
    backgroundColor: Color = colorResource(R.color.you_3_background_secondary),
    onClick: () -> Unit,
) {
    OnboardingButton(modifier = modifier, text = text, color = backgroundColor, textColor = textColor, onClick = onClick)
}
