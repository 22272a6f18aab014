/*
 * Holds every argument of QuickSettingsCookieInfoRow and, when Compose invokes it with a composer,
 * calls the row again with those same values. The file-wide suppression lets it call the runtime's
 * updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.components.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes the cookie info row. */
class CookieInfoRowContent(
    private val modifier: Modifier,
    private val textColor: Long,
    private val linkColor: Long,
    private val secondaryTextColor: Long,
    private val backgroundColor: Long,
    private val iconColor: Long,
    private val useCoil: Boolean,
    private val onBack: () -> Unit,
    private val onNavigate: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, currentChanged: Int) {
        // Only the composer is new on each call: currentChanged is unused, the captured changed
        // flags get their low bit set and pass through updateChangedFlags, and default goes
        // through as captured.
        QuickSettingsCookieInfoRow(
            modifier = modifier,
            textColor = textColor,
            linkColor = linkColor,
            secondaryTextColor = secondaryTextColor,
            backgroundColor = backgroundColor,
            iconColor = iconColor,
            useCoil = useCoil,
            onBack = onBack,
            onNavigate = onNavigate,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            default = default,
        )
    }
}
