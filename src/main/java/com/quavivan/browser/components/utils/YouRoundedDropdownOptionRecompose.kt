/*
 * Replays a YouRoundedDropdownOption call with its stored item, height, color, text getter and
 * click handler, so that one option can be recomposed alone.
 */
package com.quavivan.browser.components.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

internal class YouRoundedDropdownOptionRecompose<T : Any>(
    private val item: T,
    private val height: Dp,
    private val textColor: Color,
    private val getText: (value: T) -> String,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val default: Int,
) : Function2<Composer,Int,Unit> {
    override fun invoke(composer: Composer, changed: Int): Unit {
        // The stored flags get their lowest bit set and pass through updateChangedFlags, and
        // default is forwarded as stored.
        YouRoundedDropdownOption(item,height,textColor,getText,onClick,composer, updateChangedFlags(this.changed or 1), default)

    }
}
