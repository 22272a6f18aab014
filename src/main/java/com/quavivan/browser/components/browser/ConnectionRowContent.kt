/*
 * Restart lambda for the connection row: it captures every argument of QuickSettingsConnectionRow
 * so the composable can be called again with the same values. The file-wide suppression lets it
 * call the Compose runtime's updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.components.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes the connection row. */
class ConnectionRowContent(
    private val modifier: Modifier,
    private val secure: Boolean,
    private val textColor: Long,
    private val backgroundColor: Long,
    private val actionIconColor: Long,
    private val useCoil: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, currentChanged: Int) {
        // The incoming currentChanged is ignored; the captured flags get their low bit set before
        // being passed on.
        QuickSettingsConnectionRow(
            modifier,
            secure,
            textColor,
            backgroundColor,
            actionIconColor,
            useCoil,
            onClick,
            composer,
            updateChangedFlags(changed or 1),
            default,
        )
    }
}
