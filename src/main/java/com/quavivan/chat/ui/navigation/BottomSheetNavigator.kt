package com.quavivan.chat.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.navigation.FloatingWindow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorState
import androidx.navigation.compose.LocalOwnersProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetNavigator(
    scope: CoroutineScope,

    skipHalfExpanded: Boolean = false
): BottomSheetNavigator {
    val density = LocalDensity.current
    // Every sheet value change is accepted
    val confirmValueChange: (SheetValue) -> Boolean = { true }
    // The material3 sheet defaults: 56 dp positional and 125 dp velocity thresholds.
    val positionalThreshold = { with(density) { 56.dp.toPx() } }
    val velocityThreshold = { with(density) { 125.dp.toPx() } }
    // The sheet starts Hidden and is restored through SheetState.Saver. With skipHiddenState
    // false, it can return to Hidden after being shown.
    val bottomSheetState = rememberSaveable(
        skipHalfExpanded, confirmValueChange,
        saver = SheetState.Saver(
            skipPartiallyExpanded = skipHalfExpanded,
            positionalThreshold = positionalThreshold,
            velocityThreshold = velocityThreshold,
            confirmValueChange = confirmValueChange,
            skipHiddenState = false
        ),
        init = {
            SheetState(
                skipPartiallyExpanded = skipHalfExpanded,
                positionalThreshold = positionalThreshold,
                velocityThreshold = velocityThreshold,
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

/**
 * Navigator for destinations shown in the modal bottom sheet of [ModalBottomSheetLayout]: the top
 * entry of its back stack is the sheet's content; an empty back stack hides the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Navigator.Name("BottomSheetNavigator")
class BottomSheetNavigator(
    private val scope: CoroutineScope,
    internal val sheetState: SheetState,
) : Navigator<BottomSheetNavigator.Destination>() {

    private var attached by mutableStateOf(false)

    /** True while a sheet entry is on the back stack; the layout composes the sheet only then. */
    internal var sheetEnabled by mutableStateOf(false)
        private set

    val navigatorSheetState = BottomSheetNavigatorSheetState(sheetState)

    private val backStack: StateFlow<List<NavBackStackEntry>>
        get() = if (attached) state.backStack else MutableStateFlow(emptyList())

    /** A dismiss by the user (swipe, scrim, back) pops the sheet entry. */
    internal val onDismissRequest: () -> Unit = {
        backStack.value.lastOrNull()?.let { state.pop(it, false) }
    }

    /** Shows the sheet when an entry is pushed and hides it when the last one is popped. */
    internal val sheetInitializer: @Composable () -> Unit = {
        val entries by backStack.collectAsState()
        val latestEntry = entries.lastOrNull()
        LaunchedEffect(latestEntry) {
            if (latestEntry != null) {
                sheetEnabled = true
                sheetState.show()
            } else if (sheetEnabled) {
                if (sheetState.isVisible) sheetState.hide()
                sheetEnabled = false
            }
        }
    }

    /** The content of the top sheet entry, with its own lifecycle, view model store and saved state. */
    internal val sheetContent: @Composable ColumnScope.() -> Unit = {
        val saveableStateHolder = rememberSaveableStateHolder()
        val entries by backStack.collectAsState()
        val latestEntry = entries.lastOrNull()
        if (latestEntry != null) {
            latestEntry.LocalOwnersProvider(saveableStateHolder) {
                (latestEntry.destination as Destination).content(this, latestEntry)
            }
        }
    }

    override fun onAttach(state: NavigatorState) {
        super.onAttach(state)
        attached = true
    }

    override fun createDestination(): Destination =
        Destination(this, `ComposableSingletons$BottomSheetNavigatorKt`.lambda_3)

    override fun navigate(entries: List<NavBackStackEntry>, navOptions: NavOptions?, navigatorExtras: Extras?) {
        entries.forEach { state.push(it) }
    }

    override fun popBackStack(popUpTo: NavBackStackEntry, savedState: Boolean) {
        state.pop(popUpTo, savedState)
    }

    /** Hides the sheet, then pops its entries. */
    suspend fun hideSheet() {
        sheetState.hide()
        backStack.value.firstOrNull()?.let { state.pop(it, false) }
    }

    @NavDestination.ClassType(Composable::class)
    class Destination(
        navigator: BottomSheetNavigator,
        internal val content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
    ) : NavDestination(navigator), FloatingWindow
}
