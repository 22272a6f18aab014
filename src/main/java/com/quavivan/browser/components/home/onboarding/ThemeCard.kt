/*
 * Shows a home card whose body is an image radio group offering light, dark and system themes,
 * with the passed theme preselected. Dimension, string and color resources are resolved during
 * composition and handed to ImageRadioGroup. Each click forwards the chosen Theme straight to
 * handleThemeChange, so the caller decides what happens with the new theme.
 */
package com.quavivan.browser.components.home.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeCard
import com.quavivan.browser.components.utils.ImageRadioButtonConfig
import com.quavivan.browser.components.utils.ImageRadioButtonTextConfig
import com.quavivan.browser.components.utils.ImageRadioGroup

/**
 * The card that allows to switch the theme.
 * @param theme the currently selected theme
 * @param handleThemeChange callback to handle theme changes
 */
@Composable
fun ThemeCard(
    theme: Theme = Theme.System,
    handleThemeChange: (Theme) -> Unit,
) {
    // Both sizes go into one ImageRadioButtonConfig, so every option image in the group shares the
    // same width and height.
    val imageWidth = dimensionResource(R.dimen.you_home_theme_picker_image_width)
    val imageHeight = dimensionResource(R.dimen.you_home_theme_picker_image_height)

    // This list sets both the on-screen order and the index used for defaultSelection, so
    // Theme.Dark maps to index 1. A theme that is not in this list gets -1 from indexOf.
    val theming = listOf(Theme.Light, Theme.Dark, Theme.System)

    HomeCard(
        title = stringResource(R.string.onboarding_theme_picker_header),
        description = stringResource(R.string.onboarding_theme_picker_description_2),
    ) {
        // Each option's label is the item's name property and its picture is the item's image
        // property, so the text and image come from Theme rather than from this card.
        ImageRadioGroup(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("onboardingThemePicker"),
            items = theming,
            getText = { it.name },
            getImage = { it.image },
            config = ImageRadioButtonConfig(
                width = imageWidth,
                height = imageHeight,
            ),
            textConfig = ImageRadioButtonTextConfig(
                textColor = colorResource(id = R.color.you_text_primary),
                selectedColor = colorResource(id = R.color.you_primary),
            ),
            defaultSelection = theming.indexOf(theme),
            onClick = handleThemeChange,
        )
    }
}
