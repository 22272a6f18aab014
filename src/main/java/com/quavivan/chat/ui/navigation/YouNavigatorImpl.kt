package com.quavivan.chat.ui.navigation

import androidx.compose.material.DrawerState
import androidx.compose.material.DrawerValue
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.navigation.toRoute
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.data.model.navigation.Navigation.ActionOrDestination
import com.quavivan.chat.data.model.navigation.Navigation.Destination
import app.helpers.AppUtils
import app.http.util.HttpUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import logging.LogTags
import reporting.LogEntry
import app.logging.LoggingService

/**
 * Responsibilities:
 * 1) Updates the current back stack destination.
 * 2) Maintains an up-to-date current destination state.
 * 3) Tracks the previous destination for navigation logging.
 * 4) Shows and hides bottom sheets and the drawer.
 */
@OptIn(ExperimentalMaterial3Api::class)
class YouNavigatorImpl(
    initialDestination: Destination,
    private val scope: CoroutineScope,
    internal val navController: NavHostController,
    private val crashReporting: LoggingService,
    private val platformNavigationHandler: (ActionOrDestination) -> HandlerResult = { HandlerResult.Continue },
    override val bottomSheetNavigator: BottomSheetNavigator,
    override val drawerState: DrawerState,
) : YouNavigator {

    /** Pairs the current destination with its predecessor for navigation logging. */
    private val _currentState =
        mutableStateOf(YouNavigator.DestinationState(initialDestination))

    override val currentDestination get() = _currentState.value

    private val jobs = mutableListOf<Job>()

    init {
        // Only these listener jobs are kept, because onDispose cancels them. Coroutines started by
        // navigate and the pop methods are not tracked.
        jobs.add(handleSheetClosed())
        jobs.add(handleDrawerClosed())
    }

    /**
     * Derives the destination from the current navigation back stack entry.
     *
     * @return The [Destination] of the current back stack entry, or null (after logging an error)
     * if none can be derived.
     */
    private val currentBackStackDestination: Destination?
        get() {
            val entry = navController.currentBackStackEntry
            entry?.destinationOrNull()?.let { return it }

            AppUtils.logError(HttpUtils.getLogger(), LogTags.NAVIGATION, false, message = {
                "Could not derive current destination from ${entry?.destination?.route}"
            })

            return null
        }

    /** Decodes the entry's route arguments into a [Destination], or null if decoding fails. */
    internal fun NavBackStackEntry.destinationOrNull(): Destination? = runCatching {
        // toRoute decoding errors and a route that is not a Destination both become null through
        // runCatching instead of throwing.
        toRoute<Any>() as Destination
    }.getOrNull()

    /**
     * Returns the non-null destination associated with the current navigation state.
     *
     * @param isNested If true, reads the back stack entry of the current graph instead of the
     *                 current back stack entry.
     * @return The derived [Destination], or [Navigation.CHRPScreen] if none can be derived.
     */
    private fun getCurrentScreenDestination(isNested: Boolean = false): Destination {
        val entry = if (isNested) {
            // Reads the entry of the graph itself rather than whatever sits on top.
            navController.getBackStackEntry(navController.graph.id)
        } else {
            navController.currentBackStackEntry
        }

        entry?.destinationOrNull()?.let { return it }

        return Navigation.CHRPScreen()
    }

    /** Listens for the drawer reaching its closed state and syncs the destination. */
    private fun handleDrawerClosed() = scope.launch {
        // snapshotFlow emits the starting value first, so a drawer that starts closed also runs
        // this handler once at launch.
        snapshotFlow { drawerState.currentValue }
            .distinctUntilChanged()
            .collect {
                if (it != DrawerValue.Closed) return@collect

                closeDrawerIfOpen()?.let { logNavigation() }
            }
    }

    /** Listens for the sheet reaching its hidden state and syncs the destination. */
    private fun handleSheetClosed() = scope.launch {
        snapshotFlow { bottomSheetNavigator.navigatorSheetState.currentValue }
            .distinctUntilChanged()
            .collect {
                if (it != SheetValue.Hidden) return@collect

                closeSheetIfOpen()?.let { logNavigation() }
            }
    }

    override val isDrawerOpen get() = drawerState.isOpen

    override val isSheetVisible get() = bottomSheetNavigator.navigatorSheetState.isVisible

    internal fun logNavigation() {
        val state = currentDestination
        // A missing destination logs as an empty string rather than "null".
        val from = state.last?.toString() ?: ""
        val to = state.value?.toString() ?: ""

        crashReporting.log(LogEntry(from, to))
    }

    /**
     * Updates the navigation state with a new destination and stores the previous one.
     *
     * This function sets the current destination to [destination] and saves the previous
     * [currentDestination] value as the last destination.
     *
     * @param destination The next [Destination] to navigate to.
     */
    internal fun updateDestination(destination: Destination) {
        // The old current value becomes last, so the pair always describes the latest step for
        // logNavigation.
        _currentState.value = YouNavigator.DestinationState(destination, currentDestination.value)
    }

    /**
     * Closes the drawer if it is currently open.
     *
     * Does nothing when the drawer is closed and the current entry is the graph itself. Otherwise
     * sets the destination to [getCurrentScreenDestination], closes the drawer and returns the
     * destination of the current back stack entry.
     */
    override suspend fun closeDrawerIfOpen(): Destination? {
        val currentEntry = navController.currentBackStackEntry
        val isInGraph = currentEntry?.destination?.id == navController.graph.id

        // This is the only early exit. A closed drawer on a screen entry still resyncs the
        // destination, and the non-null return makes callers log.
        if (!drawerState.isOpen && isInGraph) return null

        updateDestination(getCurrentScreenDestination())
        drawerState.close()
        return currentBackStackDestination
    }

    override suspend fun closeSheetIfOpen(): Destination? {
        val isVisible = bottomSheetNavigator.navigatorSheetState.isVisible
        if (!isVisible && currentDestination.value !is Navigation.SheetModal) return null

        if (isVisible) bottomSheetNavigator.hideSheet()

        // Resyncs the destination once a sheet has been closed, so callers chaining
        // ?.let { logNavigation() } log the step.
        updateDestination(getCurrentScreenDestination())
        return currentBackStackDestination
    }

    override fun navigate(destination: ActionOrDestination) {
        // The platform handler is asked first. Consumed skips all in-app navigation, state updates
        // and logging.
        if (platformNavigationHandler(destination) == HandlerResult.Consumed) return

        scope.launch {
            when (destination) {
                is Navigation.Screen -> {
                    closeSheetIfOpen()?.let { logNavigation() }
                    closeDrawerIfOpen()?.let { logNavigation() }

                    val current = navController.currentBackStackEntry?.destinationOrNull()

                    // Navigating to the entry already on top is skipped, so no duplicate entry is
                    // pushed, but state is still updated and logged below.
                    if (current != destination) {
                        if (destination is Navigation.Home) {
                            // Home pops back to the graph root, saving the popped entries' state.
                            // It reuses a Home already on top and restores Home's saved state.
                            navController.navigate(destination, navOptions {
                                popUpTo(navController.graph.id) { saveState = true }
                                launchSingleTop = true
                                restoreState = true
                            })
                        } else navController.navigate(destination)
                    }

                    updateDestination(destination)
                    logNavigation()
                }

                is Navigation.SheetModal -> {
                    navController.navigate(destination)

                    updateDestination(destination)
                    logNavigation()
                }

                is Navigation.DrawerModal -> {
                    val current = navController.currentBackStackEntry?.destinationOrNull()
                    // When the current entry already equals the destination, neither state nor the
                    // drawer changes, but the step is still logged.
                    if (current != destination) {
                        updateDestination(destination)
                        if (drawerState.currentValue == DrawerValue.Closed) {
                            drawerState.open()
                        }
                    }
                    closeSheetIfOpen()?.let { logNavigation() }
                    logNavigation()
                }

                is Navigation.CloseSheet -> {
                    closeSheetIfOpen()
                    logNavigation()
                }

                is Navigation.CloseDrawer -> {
                    closeDrawerIfOpen()
                    logNavigation()
                }

                is Navigation.Back -> {
                    navController.popBackStack()
                    updateDestination(getCurrentScreenDestination())
                    logNavigation()
                }
            }
        }
    }

    override fun onDispose() {
        jobs.forEach { it.cancel() }
    }

    /** Hides the sheet and pops the back stack unless the current destination is the graph itself. */
    override fun popModals() {
        scope.launch {
            val isSheetVisible = bottomSheetNavigator.navigatorSheetState.isVisible
            val isInGraph =
                navController.currentDestination?.id == navController.graph.id

            // Nothing happens when no sheet is visible and the current destination is the graph
            // itself, so the root is never popped.
            if (isSheetVisible || !isInGraph) {
                updateDestination(getCurrentScreenDestination())
                if (isSheetVisible) bottomSheetNavigator.hideSheet()
                if (!isInGraph) navController.popBackStack()
            }
        }
    }

    /**
     * Closes the sheet and drawer and pops back to the root of the current graph.
     */
    override fun popToRootScreen() {
        scope.launch {
            val currentGraphId = navController.graph.id

            if (bottomSheetNavigator.navigatorSheetState.isVisible) bottomSheetNavigator.hideSheet()

            if (drawerState.isOpen) drawerState.close()

            // Pops down to the graph's start destination (inclusive = false keeps it): popping down
            // to the graph itself would leave a bare graph entry, which the controller drops too,
            // and getBackStackEntry below could not find it.
            navController.popBackStack(navController.graph.startDestinationId, false, false)

            val destination = navController.getBackStackEntry(currentGraphId).destinationOrNull()

            // A graph entry that does not decode falls back to CHRPScreen, as in
            // getCurrentScreenDestination.
            updateDestination(destination ?: Navigation.CHRPScreen())
            logNavigation()
        }
    }

    override fun replaceAndPopUntilRoot(destination: Destination) {
        scope.launch {
            val current = navController.currentBackStackEntry?.destinationOrNull()
            // Asking for the current destination is a no-op, with no state change and no log.
            if (current == destination) return@launch

            updateDestination(destination)

            // Back to the graph's start destination (the host's graph has no route to pop to).
            navController.popBackStack(navController.graph.startDestinationId, inclusive = false, saveState = false)

            navController.navigate(destination) {
                // inclusive = true also removes the graph entry, leaving the destination as the
                // only entry from this graph.
                popUpTo(navController.graph.id) { inclusive = true }
                launchSingleTop = true
            }
            logNavigation()
        }
    }

    enum class HandlerResult {
        Consumed,
        Continue
    }
}
