package com.quavivan.chat.ui.component.feedback

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.quavivan.chat.ui.navigation.ModalBottomSheetLayout
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.theme
import dimens.ElevationDimens

/**
 * Bottom sheet layout wrapper.
 */
@Composable
fun BottomSheetLayout(
    navigator: YouNavigator,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Sheets go through the navigator's bottomSheetNavigator. The empty dragHandle lambda means no
    // drag handle is drawn.
    ModalBottomSheetLayout(
        bottomSheetNavigator = navigator.bottomSheetNavigator,
        shape = E.g_2.c(),
        sheetBackgroundColor = theme.oldColors.backgroundPrimary,
        tonalElevation = ElevationDimens.bottomSheet,
        scrimColor = theme.oldColors.scrim,
        dragHandle = {},
        content = content
    )
}
