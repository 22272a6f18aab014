/*
 * Shows a list of items in a popup beside an anchor, with one item that can be marked as selected.
 * DropdownPopup returns without composing anything while it is closed. Otherwise it builds a
 * callback that computes a pivot from the anchor and menu bounds and passes it, with the offset
 * and density, to DropdownMenuPositionProvider. It then draws the content in a transparent Card
 * inside a Popup. YouDropdown wraps DropdownPopup in a rounded, colored Card, keeps the selected
 * index in remembered state, and gives each item its selected flag, a select callback and the
 * dismiss callback.
 */
package com.quavivan.browser.components.utils

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.quavivan.browser.R
import kotlin.math.max
import kotlin.math.min

@Composable
fun DropdownPopup(
    modifier: Modifier = Modifier,
    expanded: Boolean,
    elevation: Dp = 0.dp,
    radius: Dp = 0.dp,
    shape: Shape = RoundedCornerShape(radius),
    columnVerticalArrangement: Arrangement.Vertical = Arrangement.Top,
    columnHorizontalAlignment: Alignment.Horizontal = Alignment.Start,
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    popupProperties: PopupProperties = PopupProperties(focusable = false),
    onDismissRequest: (() -> Unit)? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // The transition state is remembered across recompositions, and its target is reset from
    // expanded on every composition, so current and target can differ while a change is pending.
    val expandedStates = remember { MutableTransitionState(false) }
    expandedStates.targetState = expanded
    // When both the current and target states are false, the Popup is not composed at all, so a
    // closed dropdown adds nothing to the tree.
    if (!expandedStates.currentState && !expandedStates.targetState) return

    val density = LocalDensity.current

    val transformOriginState = remember { mutableStateOf(TransformOrigin.Center) }

    // Places the transform origin at the center of the overlap between the anchor and the menu
    val transRepo = remember(transformOriginState) {
        { parentBounds: IntRect, menuBounds: IntRect ->
            var pivotX = 0f
            var pivotY = 0f
            // A menu lying wholly to the right of the anchor pivots on its left edge (0). A menu
            // wholly to the left pivots on its right edge (1).
            if (menuBounds.left >= parentBounds.right) {
                pivotX = 0f
            } else if (menuBounds.right <= parentBounds.left) {
                pivotX = 1f
            } else {
                // With an anchor from 0 to 100 and a menu from 50 to 150, the overlap center is
                // (50+100)/2 = 75, so pivotX = (75-50)/100 = 0.25. The center uses integer
                // division.
                val menuWidth = menuBounds.right - menuBounds.left
                val intersectionCenter = (
                        max(parentBounds.left, menuBounds.left) +
                                min(parentBounds.right, menuBounds.right)
                        ) / 2

                // A zero-width menu falls back to 0 instead of dividing by zero.
                pivotX = if (menuWidth != 0) {
                    (intersectionCenter - menuBounds.left).toFloat() / menuWidth
                } else {
                    0f
                }
            }
            // The vertical pivot follows the same rules: 0 when the menu is below the anchor, 1
            // when it is above, and otherwise the overlap center as a fraction of the menu height.
            if (menuBounds.top >= parentBounds.bottom) {
                pivotY = 0f
            } else if (menuBounds.bottom <= parentBounds.top) {
                pivotY = 1f
            } else {
                val menuHeight = menuBounds.bottom - menuBounds.top
                val intersectionCenter = (
                        max(parentBounds.top, menuBounds.top) +
                                min(parentBounds.bottom, menuBounds.bottom)
                        ) / 2

                pivotY = if (menuHeight != 0) {
                    (intersectionCenter - menuBounds.top).toFloat() / menuHeight
                } else {
                    0f
                }
            }
            // The pivot is stored in remembered state, so it persists across recompositions.
            transformOriginState.value = TransformOrigin(pivotX, pivotY)
        }
    }

    // A new provider is created on every composition, with the current offset, density and pivot
    // callback.
    val popupPositionProvider = DropdownMenuPositionProvider(
        offset,
        density,
        transRepo
    )

    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = popupProperties
    ) {
        // The transparent Card supplies the elevation and shape, and the Column inside lays out
        // the caller's content.
        Card(elevation = elevation, shape = shape, backgroundColor = Color.Transparent) {
            Column(
                modifier = modifier,
                horizontalAlignment = columnHorizontalAlignment,
                verticalArrangement = columnVerticalArrangement,
                content = content
            )
        }
    }
}

@Composable
fun YouDropdown(
    modifier: Modifier = Modifier,
    items: List<YouDropdownItem>,
    expanded: Boolean,
    defaultSelection: Int? = null,
    backgroundColor: Color = colorResource(R.color.fx_mobile_layer_color_2),
    offset: DpOffset = DpOffset(0.dp, 0.dp),
    cornerRadius: Dp = 8.dp,
    elevation: Dp = 4.dp,

    onDismissRequest: () -> Unit
) {
    // defaultSelection is read only on the first composition. Later changes to that argument do
    // not reset the selection.
    val selectedItem = remember { mutableStateOf(defaultSelection) }



    Card(
        modifier = Modifier.wrapContentHeight(),
        shape = RoundedCornerShape(cornerRadius),
        backgroundColor = backgroundColor,
        elevation = elevation,
    ) {
        DropdownPopup(
            modifier = modifier.background(Color.Transparent),
            expanded = expanded,
            elevation = elevation,
            radius = cornerRadius,
            offset = offset,
            onDismissRequest = onDismissRequest
        ) {
            items.forEachIndexed { index, item ->
                val selected = selectedItem.value != null && index == selectedItem.value!!

                // The callback is remembered against the state object and writes only when the
                // index differs, which avoids redundant state writes. Passing null clears the
                // selection.
                val onSelect = remember(selectedItem) {
                    { i: Int? ->
                        if (i != selectedItem.value) {
                            selectedItem.value = i
                        }
                    }
                }

                // Each item decides how to draw itself and when to call onSelect or
                // onDismissRequest.
                item.Content(selected, onSelect, onDismissRequest)
            }
        }
    }

}
