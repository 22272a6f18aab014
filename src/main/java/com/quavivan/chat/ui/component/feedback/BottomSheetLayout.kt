/*
 * Wraps screen content in a modal bottom sheet host whose sheets come from the navigator's
 * bottomSheetNavigator, applying the app's sheet shape, colours and elevation.
 */
package com.quavivan.chat.ui.component.feedback

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import com.quavivan.chat.ui.navigation.ModalBottomSheetLayout
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.theme
import dimens.ElevationDimens

/**
 * Bottom sheet layout wrapper.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetLayout(
    navigator: YouNavigator,
    content: @Composable () -> Unit,
) {
    // Passing an empty dragHandle lambda draws no handle at the top of the sheet; the sheet and
    // scrim colours come from theme.oldColors.
    ModalBottomSheetLayout(
        bottomSheetNavigator = navigator.bottomSheetNavigator,
        sheetShape = BottomSheetDefaults.ExpandedShape,
        sheetColor = theme.oldColors.backgroundPrimary,
        tonalElevation = ElevationDimens.bottomSheet,
        scrimColor = theme.oldColors.scrim,
        dragHandle = {},
        content = content
    )
}
