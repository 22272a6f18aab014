/*
 * Draws a 48 dp override row for a boolean feature flag. A tap anywhere on the row flips whether
 * the override is enabled, while the trailing Toggle sets the override value itself. Both writes
 * cast the control's preference to OverridablePreference<Boolean> and assign its state holders;
 * the displayed toggle position comes only from the overrideValue State passed in.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.ui.component.agents.AgentsComposeUtils
import com.quavivan.chat.ui.theme.theme
import app.preferences.OverridablePreference

internal class ToggleFeatureFlagContent(
    private val control: FeatureFlagControl.Toggle,
    private val overrideEnabled: State<Boolean>,
    private val overrideValue: State<Boolean>
) : @Composable (ColumnScope) -> Unit {
    private companion object {
        private fun onOverrideEnabledToggle(control: FeatureFlagControl.Toggle, overrideEnabled: State<Boolean>) {
            // The cast throws ClassCastException if the preference is not an
            // OverridablePreference; its Boolean type argument is not checked at runtime.
            val preference = control.preference as OverridablePreference<Boolean>
            // Negates the value read at tap time, so false becomes true and the next tap turns it
            // back off.
            val isEnabled = !overrideEnabled.value
            preference.overrideEnable.value = isEnabled
        }

        private fun onOverrideValueChanged(control: FeatureFlagControl.Toggle, value: Boolean) {
            (control.preference as OverridablePreference<Boolean>)
                .overridePreference
                .value = value
        }
    }

    @Composable
    override fun invoke(scope: ColumnScope) = Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable(
                onClick = {
                    onOverrideEnabledToggle(control, overrideEnabled)
                }
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = "Override value: ",
            modifier = Modifier.weight(1f),
            color = AgentsComposeUtils.foregroundColor(),
            style = theme.type.bodyXSmall
        )

        // Writes only the override value; whether the override is enabled stays as it is.
        Toggle(
            value = overrideValue.value,
            onValueChange = { bool ->
                onOverrideValueChanged(control, bool)
            }
        )
    }
}
