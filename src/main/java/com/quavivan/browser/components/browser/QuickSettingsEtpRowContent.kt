/*
 * Holds every argument for QuickSettingsEtpRow from construction and passes them through unchanged
 * whenever the instance is invoked from composable code.
 */
package com.quavivan.browser.components.browser

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

class QuickSettingsEtpRowContent(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val blockedTrackerCount: Int,
    private val textColor: Color,
    private val secondaryTextColor: Color,
    private val backgroundColor: Color,
    private val switchColor: Color,
    private val iconColor: Color,
    private val useCoil: Boolean,
    private val onOpenDetails: () -> Unit,
    private val onChange: (Boolean) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Arguments are positional, so reordering the fields here or the parameters of
        // QuickSettingsEtpRow would silently swap the same-typed colors.
        QuickSettingsEtpRow(
            modifier,
            enabled,
            blockedTrackerCount,
            textColor,
            secondaryTextColor,
            backgroundColor,
            switchColor,
            iconColor,
            useCoil,
            onOpenDetails,
            onChange
        )
    }
}
