package com.quavivan.chat.ui.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetNavigator(
    scope: CoroutineScope,

    skipHalfExpanded: Boolean = false
): BottomSheetNavigator {
    val density = LocalDensity.current
    // Every sheet value change is accepted
    val confirmValueChange: (SheetValue) -> Boolean = { true }
    // The sheet starts Hidden and is restored through SheetState.Saver. With skipHiddenState
    // false, it can return to Hidden after being shown.
    val bottomSheetState = rememberSaveable(
        skipHalfExpanded, confirmValueChange,
        saver = SheetState.Saver(
            skipPartiallyExpanded = skipHalfExpanded,
            confirmValueChange = confirmValueChange,
            density = density
        ),
        init = {
            SheetState(
                skipPartiallyExpanded = skipHalfExpanded,
                density = density,
                initialValue = SheetValue.Hidden,
                confirmValueChange = confirmValueChange,
                skipHiddenState = false
            )
        }
    )
    // A new navigator is built only when the sheet state instance changes. A different scope alone
    // does not rebuild it.
    return remember(bottomSheetState) {
        BottomSheetNavigator(scope, bottomSheetState)
    }
}
