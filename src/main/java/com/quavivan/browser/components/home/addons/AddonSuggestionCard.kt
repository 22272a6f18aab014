/*
 * Builds a home-screen card that lists suggested add-ons, each paired with an installed flag, and
 * wraps them in a HomeCard followed by a button and a centred disclaimer note. All dimensions,
 * colours and strings are resolved once at the top of the composable. The add-on list is laid out
 * through placeWithDivider, using a thin full-width Surface as the divider, and each entry becomes
 * an AddonCard whose install state comes from its flag. The install, navigate and search callbacks
 * pass straight through from the caller, and the button sends the card title to onOpenSearch.
 */
package com.quavivan.browser.components.home.addons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeButton
import com.quavivan.browser.components.home.HomeCard
import com.quavivan.browser.utils.compose.interFont
import com.quavivan.browser.utils.compose.placeWithDivider
import com.quavivan.browser.utils.compose.textDimensionResource

import androidx.compose.ui.res.stringResource
import mozilla.components.feature.addons.Addon

/**
 * Each element of addons pairs an add-on with whether it is installed. showClose, onDismiss and
 * useCoil go to HomeCard, and useCoil also goes to every AddonCard.
 */
@Composable
fun AddonSuggestionCard(
    title: String,
    description: String,
    addons: List<Pair<Addon, Boolean>>,
    showClose: Boolean = true,
    useCoil: Boolean = true,
    onDismiss: () -> Unit = {},
    onInstall: (Addon, () -> Unit, () -> Unit) -> Unit,
    onNavigate: (Addon, Boolean) -> Unit,
    onOpenSearch: (String) -> Unit
) {
    val addonCardSpacing = dimensionResource(
        R.dimen.you_home_addon_suggestion_card_addon_spacing
    )
    val dividerHeight = dimensionResource(
        R.dimen.you_home_addon_suggestion_card_divider_height
    )
    val tertiaryTextColor = colorResource(R.color.you_text_tertiary_alt)
    val dividerColor = colorResource(
        R.color.you_outline_transparent
    )
    // The button label is the goto string formatted with title, so one title both labels the
    // button and is what onOpenSearch receives.
    val goToButton = stringResource(
        R.string.you_addon_suggestion_card_goto, title
    )
    val note = stringResource(
        R.string.you_addon_suggestion_card_disclaimer_note
    )
    val buttonTopMargin = dimensionResource(
        R.dimen.you_home_addon_suggestion_card_button_margin_top
    )
    val noteFontSize = textDimensionResource(
        R.dimen.you_home_addon_suggestion_card_note_font_size
    )
    // Unlike the note font size lookup, the letter spacing lookup passes true as the second
    // argument to textDimensionResource.
    val noteLetterSpacing = textDimensionResource(
        R.dimen.you_home_addon_suggestion_card_note_letter_spacing,
        true
    )
    val noteTopMargin = dimensionResource(
        R.dimen.you_home_addon_suggestion_card_note_margin_top
    )

    HomeCard(
        title = title,
        description = description,
        showClose = showClose,
        onDismiss = onDismiss,
        useCoil = useCoil
    ) {
        // The divider is an empty Surface filled with dividerColor, and its vertical padding plus
        // its height set the gap it takes. For example, 8dp spacing and 1dp height occupy 17dp.
        addons.placeWithDivider(
            divider = {
                Surface(
                    modifier = Modifier
                        .padding(
                            vertical = addonCardSpacing
                        )
                        .fillMaxWidth()
                        .height(
                            height = dividerHeight
                        ),
                    color = dividerColor
                ) {}
            }
        ) { _, (addon, isInstalled) ->
            AddonCard(
                addon = addon,
                state = if (isInstalled) AddonInstallState.Installed else AddonInstallState.NotInstalled,
                onInstall = onInstall,
                onNavigate = onNavigate,
                useCoil = useCoil
            )
        }

        // Top padding on the button, not list spacing, separates it from the last add-on entry.
        HomeButton(
            text = goToButton,
            modifier = Modifier
                .padding(
                    top = buttonTopMargin
                )
        ) {
            // Reports the card title rather than any single add-on.
            onOpenSearch.invoke(title)
        }

        Text(
            text = note,
            modifier = Modifier.padding(
                top = noteTopMargin
            ),
            color = tertiaryTextColor,
            fontFamily = interFont,
            fontWeight = FontWeight.Normal,
            letterSpacing = noteLetterSpacing,
            fontSize = noteFontSize,
            textAlign = TextAlign.Center
        )
    }
}
