/*
 * Draws a debug block for one setting: the title, the current value and the build default as text
 * lines, then an override row with a label and a switch. It holds no state, so the caller must
 * pass updated values on recomposition for any tap to show.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.resources.Dimens
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.theme.theme

/**
 * Debug row for a setting with a build default and an override. As in ToggleFeatureFlagContent,
 * tapping the override row flips whether the override is enabled; the switch sets its value.
 */
@Composable
internal fun OverridableToggle(
    title: String,
    currentValueLabel: String,
    currentValue: String,
    buildDefaultLabel: String,
    buildDefaultValue: String,
    overrideLabel: String,
    overrideValue: Boolean,
    overrideEnabled: Boolean,
    onOverrideEnabledToggle: (Boolean) -> Unit,
    onOverrideToggled: (Boolean) -> Unit,
) = Column(
    modifier = Modifier.fillMaxWidth(),
    verticalArrangement = Arrangement.spacedBy(Dimens.itemSpacing)
) {
    Text(text = title, color = AgentsComposeUtils.foregroundColor(), style = theme.type.bodyMedium)
    // Label and value are joined with no separator, so the label must carry its own; for example
    // "Current: " + "on" shows "Current: on".
    Text(text = currentValueLabel + currentValue, color = AgentsComposeUtils.foregroundColor(), style = theme.type.bodyXSmall)
    Text(text = buildDefaultLabel + buildDefaultValue, color = AgentsComposeUtils.foregroundColor(), style = theme.type.bodyXSmall)
    // The click handler sends the negation of overrideEnabled, so a tap while it is false requests
    // true; the new value is not kept here.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onOverrideEnabledToggle(!overrideEnabled) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 takes all free width, which pushes the switch to the row's end.
        Text(
            text = overrideLabel,
            modifier = Modifier.weight(1f),
            color = AgentsComposeUtils.foregroundColor(),
            style = theme.type.bodyXSmall
        )
        Toggle(value = overrideValue, onValueChange = onOverrideToggled)
    }
}
