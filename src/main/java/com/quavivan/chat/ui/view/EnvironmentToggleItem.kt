/*
 * Shows the environment entry of a lazy list as an OverridableToggle, fixing its labels and
 * turning the passed-in Booleans into text. Toggle changes go straight to the two callbacks, and
 * the item keeps no state of its own.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class EnvironmentToggleItem(
    private val isProd: Boolean,
    private val isProdOverrideValue: Boolean,
    private val envOverrideEnabled: Boolean,
    private val onOverrideEnabledToggle: (Boolean) -> Unit,
    private val onOverrideToggled: (Boolean) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        OverridableToggle(
            title = "Environment",
            currentValueLabel = "Current environment: ",
            currentValue = if (isProd) "Production"
            else "Staging",
            buildDefaultLabel = "Build default environment: ",
            buildDefaultValue = if (isProd) "Production"
            else "Staging",
            overrideLabel = "Force production: ",
            overrideValue = isProdOverrideValue,
            overrideEnabled = envOverrideEnabled,
            onOverrideEnabledToggle = onOverrideEnabledToggle,
            onOverrideToggled = onOverrideToggled,
        )
    }
}
