package com.quavivan.browser.components.home.recommended

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeButton
import com.quavivan.browser.components.home.HomeCard
import com.quavivan.browser.utils.compose.rememberPainter
import com.quavivan.browser.utils.isNightMode
import androidx.compose.ui.res.stringResource

/**
 * A widget that prompts the user to add the browser widget to their home screen launcher.
 *
 * @param isOnboarding when true, the prompt cannot be dismissed.
 * @param useCoil passed on to [rememberPainter] when loading the preview image.
 * @param onDismiss called when the user declines the prompt.
 * @param onInstall called when the user confirms they wish to add the widget.
 */
@Composable
@SuppressLint("InflateParams")
fun WidgetInstallationPrompt(
    isOnboarding: Boolean = false,
    useCoil: Boolean = true,
    onDismiss: () -> Unit = {},
    onInstall: () -> Unit = {},
) {
    val confirmText = stringResource(R.string.you_home_widget_prompt_accept_button_text)

    val title = stringResource(R.string.you_home_widget_prompt_title)
    val description = stringResource(R.string.you_home_widget_prompt_description)

    // Only the height is fixed; the image is centred horizontally in the card.
    val height = 126.dp

    // Chosen on each composition from the current context, so the dark preview is used only while
    // night mode is on.
    val widgetImage =
        if (isNightMode(LocalContext.current))
            R.drawable.you_widget_preview_dark
        else R.drawable.you_widget_preview

    val widgetImagePainter = rememberPainter(widgetImage, useCoil)

    // Inverted so the card is never dismissable during onboarding; onDismiss is passed either way.
    HomeCard(
        title = title,
        description = description,
        showClose = !isOnboarding,
        onDismiss = onDismiss,
    ) {
        // Decorative only: contentDescription is null because the title and description already
        // say what the card offers.
        Image(
            painter = widgetImagePainter,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .height(height),
        )

        HomeButton(
            text = confirmText,
            onClick = onInstall,
        )
    }
}
