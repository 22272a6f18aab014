/*
 * A composable wrapper that passes its stored sizes, colours, filtered item state and callbacks to
 * YouRoundedDropdownList and adds a dismiss action. That action sets the shared expanded flag to
 * false and then dismisses whatever PopupWindow the shared reference holds when it runs. The popup
 * can therefore be stored in the reference after this object is built.
 */
package com.quavivan.browser.components.utils

import android.widget.PopupWindow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import kotlin.jvm.internal.Ref

class DropdownListContent(
    private val maxWidth: Dp,
    private val dropdownListHeight: Dp,
    private val dropdownListItemHeight: Dp,
    private val dropdownListMargin: Dp,
    private val elevation: Dp,
    private val dropdownShape: RoundedCornerShape,
    private val backgroundColor: Color,
    private val inactiveBorderColor: Color,
    private val filteredItemsState: MutableState<List<Pair<Any?, Int>>>,
    private val getText: (Any?) -> String,
    private val getKey: (Any?) -> Any?,
    private val onSelect: (Int) -> Unit,
    private val popup: Ref.ObjectRef<PopupWindow?>,
    private val expanded: MutableState<Boolean>
) {

    @Composable
    operator fun invoke() {
        YouRoundedDropdownList(
            this.maxWidth,
            this.dropdownListHeight,
            this.dropdownListItemHeight,
            this.dropdownListMargin, this.elevation, this.dropdownShape, this.backgroundColor,
            this.inactiveBorderColor, this.filteredItemsState, this.getText, this.getKey,
            this.onSelect, {
                this@DropdownListContent.expanded.value = false
                // If the reference is still null, only the expanded flag changes.
                this@DropdownListContent.popup.element?.dismiss()
            })
    }
}
