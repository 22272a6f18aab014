/*
 * Declares the navigation contract screens use: the current destination, drawer and sheet state,
 * and calls to navigate, pop and close modals.
 */
package com.quavivan.chat.ui.navigation

import androidx.compose.material.DrawerState
import com.quavivan.chat.data.model.navigation.Navigation

interface YouNavigator {
    val bottomSheetNavigator: BottomSheetNavigator
    /**
     * Holds the current destination in value and an optional earlier one in last, which defaults
     * to null.
     */
    val currentDestination: DestinationState
    val drawerState: DrawerState
    val isDrawerOpen: Boolean
    val isSheetVisible: Boolean

    fun onDispose()

    fun popToRootScreen()

    fun replaceAndPopUntilRoot(destination: Navigation.Destination)

    fun navigate(action: Navigation.ActionOrDestination)

    fun popModals()

    suspend fun closeSheetIfOpen(): Navigation.Destination?
    suspend fun closeDrawerIfOpen(): Navigation.Destination?

    data class DestinationState(
        val value: Navigation.Destination,
        val last: Navigation.Destination? = null,
    )
}
