/*
 * Registers bottom-sheet destinations on a navigation graph, addressed either by a string route or
 * by a type T. Both overloads fetch the BottomSheetNavigator from the graph's navigator provider
 * and bind the caller's composable content to a new destination.
 */
package com.quavivan.chat.ui.navigation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import kotlin.reflect.KType

fun NavGraphBuilder.bottomSheet(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) {
    // The navigator must already be added to the provider, or this lookup fails.
    val navigator = provider.getNavigator<BottomSheetNavigator>(BottomSheetNavigator::class.java)

    addDestination(
        BottomSheetNavigator.Destination(navigator, content).apply {
            this.route = route
            // Each NamedNavArgument splits into its name and its argument, and both are added to
            // the destination.
            arguments.forEach { (argumentName, argument) ->
                addArgument(argumentName, argument)
            }
            deepLinks.forEach { deepLink -> addDeepLink(deepLink) }
        },
    )
}

/**
 * Typed overload: T::class and typeMap go to the destination builder instead of a route string, so
 * callers give no route.
 */
inline fun <reified T : Any> NavGraphBuilder.bottomSheet(
    deepLinks: List<NavDeepLink> = emptyList(),
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    noinline content: @Composable ColumnScope.(NavBackStackEntry) -> Unit,
) {
    val navigator = provider.getNavigator<BottomSheetNavigator>(
        BottomSheetNavigator::class.java,
    )

    destination(
        BottomSheetNavigatorDestinationBuilder(
            navigator,
            T::class,
            typeMap,
            content,
        ).apply {
            deepLinks.forEach { deepLink(it) }
        },
    )
}
