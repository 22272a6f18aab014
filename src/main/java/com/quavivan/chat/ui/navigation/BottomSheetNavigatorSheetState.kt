/*
 * Gives a read-only view of a material3 SheetState: its current value, target value and
 * visibility, each read from the wrapped state on every access.
 */
package com.quavivan.chat.ui.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue

@OptIn(ExperimentalMaterial3Api::class)
class BottomSheetNavigatorSheetState(private val sheetState: SheetState) {

  val currentValue: SheetValue
    get() = sheetState.currentValue

  val targetValue: SheetValue
    get() = sheetState.targetValue

  val isVisible: Boolean
    get() = sheetState.isVisible

}
