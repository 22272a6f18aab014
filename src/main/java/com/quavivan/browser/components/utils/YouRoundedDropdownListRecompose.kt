/*
 * Holds every argument of one YouRoundedDropdownList call so that the same call can be made again
 * when that list is recomposed on its own. Invoking it passes the stored values and the given
 * composer back into YouRoundedDropdownList. Both stored change-flag words are refreshed through
 * updateChangedFlags on the way.
 */
package com.quavivan.browser.components.utils

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

internal class YouRoundedDropdownListRecompose<T : Any>(
    private val maxWidth: Dp,
    private val dropdownHeight: Dp,
    private val dropdownItemHeight: Dp,
    private val margin: Dp,
    private val elevation: Dp,
    private val shape: Shape,
    private val backgroundColor: Color,
    private val inactiveBorderColor: Color,
    private val filteredItemsState: State<List<Pair<T, Int>>>,
    private val getText: (value: T) -> String,
    private val getKey: (value: T) -> Any,
    private val onSelect: (index: Int) -> Unit,
    private val dismiss: () -> Unit,
    private val changed: Int,
    private val changed1: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * The change flags come from the stored fields, not from the invoke parameter of the same
     * name. The first word gets its lowest bit set before it is refreshed, while the second is
     * refreshed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int): Unit {
        YouRoundedDropdownList(
            maxWidth,
            dropdownHeight,
            dropdownItemHeight,
            margin,
            elevation,
            shape,
            backgroundColor,
            inactiveBorderColor, filteredItemsState,
            getText,
            getKey,
            onSelect,
            dismiss, composer, updateChangedFlags(this.changed or 0b1), updateChangedFlags(changed1))
    }
}
