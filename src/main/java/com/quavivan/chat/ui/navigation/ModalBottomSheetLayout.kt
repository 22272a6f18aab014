package com.quavivan.chat.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.SecureFlagPolicy

/**
 * Hosts [content] and, while the navigator has a sheet enabled, shows its sheet
 * content in a modal bottom sheet.
 */
@Composable
@OptIn(ExperimentalMaterial3Api::class)
internal fun ModalBottomSheetLayout(
    bottomSheetNavigator: BottomSheetNavigator,
    modifier: Modifier = Modifier,
    sheetModifier: Modifier = Modifier,
    sheetMaxWidth: Dp = BottomSheetDefaults.SheetMaxWidth,
    sheetShape: Shape = BottomSheetDefaults.ExpandedShape,
    sheetColor: Color = BottomSheetDefaults.ContainerColor,
    contentColor: Color = contentColorFor(sheetColor),
    tonalElevation: Dp = BottomSheetDefaults.Elevation,
    scrimColor: Color = BottomSheetDefaults.ScrimColor,
    dragHandle: (@Composable () -> Unit)? = `ComposableSingletons$ModalBottomSheetLayoutKt`.lambda_1,
    properties: ModalBottomSheetProperties = ModalBottomSheetProperties(SecureFlagPolicy.Inherit, true, true),
    content: @Composable () -> Unit,
) {
    // The context is captured here, in the caller's composition, so the same instance can be
    // provided again inside the sheet below.
    val context = LocalContext.current
    Column(modifier = modifier) {
        content()
        // Called on every composition of the host, whether or not a sheet is enabled, and after
        // the caller's content, whose navigation host attaches the navigator.
        bottomSheetNavigator.sheetInitializer()
    }
    // The sheet is composed only while this flag is true. Once it turns false, ModalBottomSheet
    // leaves composition along with its content.
    if (bottomSheetNavigator.sheetEnabled) {
        ModalBottomSheet(
            onDismissRequest = bottomSheetNavigator.onDismissRequest,
            modifier = sheetModifier,
            sheetState = bottomSheetNavigator.sheetState,
            sheetMaxWidth = sheetMaxWidth,
            shape = sheetShape,
            containerColor = sheetColor,
            contentColor = contentColor,
            tonalElevation = tonalElevation,
            scrimColor = scrimColor,
            dragHandle = dragHandle,
            properties = properties,
            content = {
                // The sheet is shown in its own window, so the caller's context is passed on explicitly
                CompositionLocalProvider(LocalContext provides context) {
                    // The sheet's own ColumnScope is passed as the receiver, so sheet destinations
                    // lay out as column children.
                    bottomSheetNavigator.sheetContent(this)
                }
            },
        )
    }
}
