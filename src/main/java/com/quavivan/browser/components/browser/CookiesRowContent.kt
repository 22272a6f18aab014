/*
 * Captures the arguments of QuickSettingsCookiesRow and calls it again with them when invoked with
 * a composer. The suppression permits calling updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.quavivan.browser.components.browser

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

/** Recomposes the cookies row. */
class CookiesRowContent(
    private val modifier: Modifier,
    private val textColor: Long,
    private val iconColor: Long,
    private val actionIconColor: Long,
    private val backgroundColor: Long,
    private val useCoil: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : (Composer, Int) -> Unit {
    /**
     * The parameter named changed shadows the captured property, so the call must use
     * this.changed; the parameter's value is ignored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        QuickSettingsCookiesRow(
            modifier,
            textColor,
            iconColor,
            actionIconColor,
            backgroundColor,
            useCoil,
            onClick,
            composer,
            updateChangedFlags(this.changed or 1),
            default,
        )
    }
}
