/*
 * Shows an onboarding card offering two tracking protection levels, standard and strict, as a
 * radio group under a localized title and description. Each option pairs its localized text with a
 * level; RadioGroup reads titles and descriptions from the options, and when it reports a choice
 * only that option's level reaches onSelect.
 */
package com.quavivan.browser.components.home.onboarding

import androidx.compose.runtime.Composable
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeCard
import com.quavivan.browser.components.utils.RadioGroup
import androidx.compose.ui.res.stringResource
import org.mozilla.fenix.utils.Settings

@Composable
fun TrackingProtectionCard(
    useCoil: Boolean = true,
    onSelect: (Settings.TrackingProtection) -> Unit
) {
    val cardTitle = stringResource(R.string.you_etp_title)
    val cardDescription = stringResource(R.string.you_etp_description)
    // List order sets display order: standard first, then strict.
    val options = listOf(
        TrackingProtectionOption(
            title = stringResource(R.string.you_etp_standard_title),
            description = stringResource(R.string.you_etp_standard_description),
            level = Settings.TrackingProtection.Standard
        ),
        TrackingProtectionOption(
            title = stringResource(R.string.you_etp_strict_title),
            description = stringResource(R.string.you_etp_strict_description),
            level = Settings.TrackingProtection.Strict
        ),
    )
    HomeCard(
        title = cardTitle,
        description = cardDescription,
    ) {
        RadioGroup(
            items = options,
            getTitle = { it.title },
            getDescription = { it.description },
            useCoil = useCoil
        ) {
            // Callers receive only the Settings level, never the option's display text.
            onSelect(it.level)
        }
    }
}
