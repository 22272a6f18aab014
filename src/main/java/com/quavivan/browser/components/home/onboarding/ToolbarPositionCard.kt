/*
 * Shows a home card where the user picks the toolbar position from image radio buttons, one per
 * ToolbarPosition constant. The options come from the enum in declaration order, and each
 * constant's label and image are derived here. The current position is preselected by its index in
 * that list. Clicks are passed to handlePositionChange unchanged, so the caller decides what to do
 * with the new position.
 */
package com.quavivan.browser.components.home.onboarding

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.capitalize
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeCard
import com.quavivan.browser.components.utils.ImageRadioButtonConfig
import com.quavivan.browser.components.utils.ImageRadioButtonTextConfig
import com.quavivan.browser.components.utils.ImageRadioGroup
import org.mozilla.fenix.components.toolbar.ToolbarPosition

/**
 * The card displays toolbar position selector.
 * @param position the currently selected toolbar position
 * @param handlePositionChange callback to handle position changes
 */
@Composable
fun ToolbarPositionCard(
    position: ToolbarPosition = ToolbarPosition.BOTTOM,
    handlePositionChange: (ToolbarPosition) -> Unit,
) {
    // values() returns the constants in declaration order, so that order is the display order and
    // the basis for indexOf in defaultSelection.
    val positions = ToolbarPosition.values().toList()
    val imageWidth = dimensionResource(R.dimen.you_home_toolbar_position_selector_image_width)
    val imageHeight = dimensionResource(R.dimen.you_home_toolbar_position_selector_image_height)

    HomeCard(
        title = stringResource(R.string.onboarding_toolbar_placement_header_1),
        description = stringResource(R.string.onboarding_toolbar_placement_description_1),
    ) {
        // Labels lowercase the constant name and then capitalize it using the current locale, so
        // BOTTOM is shown as Bottom.
        ImageRadioGroup(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("onboardingToolbarSelector"),
            items = positions,
            getText = { it.name.toLowerCase(Locale.current).capitalize(Locale.current) },
            getImage = {
                when (it) {
                    // The when is this lambda's result, so it must name every ToolbarPosition
                    // constant. Adding a constant stops the build until it is given a drawable
                    // here.
                    ToolbarPosition.BOTTOM -> R.drawable.you_toolbar_bottom
                    ToolbarPosition.TOP -> R.drawable.you_toolbar_top
                }
            },
            config = ImageRadioButtonConfig(
                width = imageWidth,
                height = imageHeight,
            ),
            textConfig = ImageRadioButtonTextConfig(
                textColor = colorResource(id = R.color.you_text_primary),
                selectedColor = colorResource(id = R.color.you_primary),
            ),
            defaultSelection = positions.indexOf(position),
            onClick = handlePositionChange,
        )
    }
}
