/*
 * Calls QuickSettingsCookieUsageRow again with the cookie count, storage size in bytes, colors and
 * clear handler it captured, in the (Composer, Int) shape Compose uses to rerun a composable. The
 * file-wide suppression allows calling updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.components.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes the cookie usage row. */
class CookieUsageRowContent(
    private val modifier: Modifier,
    private val cookieCount: Int,
    private val cookieStorageBytes: Int,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val iconColor: Long,
    private val actionIconColor: Long,
    private val useCoil: Boolean,
    private val onClear: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, currentChanged: Int) {
        // currentChanged is ignored: the flags come from the captured changed value with its low
        // bit set, and the default mask is reused unchanged.
        QuickSettingsCookieUsageRow(
            modifier = modifier,
            cookieCount = cookieCount,
            cookieStorageBytes = cookieStorageBytes,
            textColor = textColor,
            backgroundColor = backgroundColor,
            iconColor = iconColor,
            actionIconColor = actionIconColor,
            useCoil = useCoil,
            onClear = onClear,
            composer = composer,
            changed = updateChangedFlags(changed or 1),
            default = default,
        )
    }
}
