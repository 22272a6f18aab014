/*
 * Builds the app's navigation graph. A route type from Navigation is tied to each destination's
 * content. The startWithHome flag picks which of two screens opens the back stack. Full-screen
 * destinations are registered with composable, and the sheet destinations with bottomSheet. The
 * host sets a default fade for every transition, and two destinations replace it with horizontal
 * slides.
 */
package com.quavivan.chat.ui.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.quavivan.chat.data.model.navigation.Navigation

/**
 * Main navigation host for the application.
 */
@Composable
fun AppNavigationHost(
    modifier: Modifier = Modifier,
    startWithHome: Boolean = false,
    navHostController: NavHostController,
) {
    // The flag picks the start destination.
    val startDestination = if (startWithHome) Navigation.Home() else Navigation.CHRPScreen()

    // Every destination that does not set its own transitions uses these four 165 ms fades. The
    // pop variants run when navigating back, so forward and back navigation both cross-fade.
    NavHost(
        navController = navHostController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = {
            fadeIn(animationSpec = tween(durationMillis = 165))
        },
        exitTransition = {
            fadeOut(animationSpec = tween(durationMillis = 165))
        },
        popEnterTransition = {
            fadeIn(animationSpec = tween(durationMillis = 165))
        },
        popExitTransition = {
            fadeOut(animationSpec = tween(durationMillis = 165))
        }
    ) {
        // Each destination's content is the matching lambda of
        // ComposableSingletons$AppNavigationHostKt; the views navigate on their own through
        // LocalYouNavigator.
        composable<Navigation.Home>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_1)

        // When startWithHome is false, this destination is the start destination and so sits at
        // the bottom of the back stack.
        composable<Navigation.CHRPScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_2)

        // These slides replace the host fades only for this destination. Going forward, it slides
        // in from the right, and it slides out to the left when left by a forward navigation. On
        // back navigation the directions reverse.
        composable<Navigation.SettingsScreen>(
            enterTransition = { NavigationAnimationsKt.slideInFromRight() },
            exitTransition = { NavigationAnimationsKt.slideOutToLeft() },
            popEnterTransition = { NavigationAnimationsKt.slideInFromLeft() },
            popExitTransition = { NavigationAnimationsKt.slideOutToRight() },
            content = `ComposableSingletons$AppNavigationHostKt`.lambda_3
        )

        // Navigation matches a destination by its type parameter, so navigating with an instance
        // of that Navigation type opens the content registered here.
        composable<Navigation.DebugScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_4)

        composable<Navigation.ForceUpdateScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_5)

        composable<Navigation.ImageViewScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_6)

        // This destination uses the same four slides as SettingsScreen, so these two screens move
        // sideways while the other full-screen destinations fade.
        composable<Navigation.WorkflowStepDetailScreen>(
            enterTransition = { NavigationAnimationsKt.slideInFromRight() },
            exitTransition = { NavigationAnimationsKt.slideOutToLeft() },
            popEnterTransition = { NavigationAnimationsKt.slideInFromLeft() },
            popExitTransition = { NavigationAnimationsKt.slideOutToRight() },
            content = `ComposableSingletons$AppNavigationHostKt`.lambda_7
        )

        composable<Navigation.PDFViewerScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_8)

        composable<Navigation.SelectTextScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_9)

        // Bottom sheet destinations, shown through the BottomSheetNavigator
        bottomSheet<Navigation.SearchScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_10)
        // Unlike the composable destinations above, the sheet destinations set no transitions of
        // their own.
        bottomSheet<Navigation.SourcesScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_11)
        bottomSheet<Navigation.BlankScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_12)
        bottomSheet<Navigation.LoginScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_13)
        bottomSheet<Navigation.GetYouProScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_14)
        bottomSheet<Navigation.FreemiumScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_15)
        bottomSheet<Navigation.ModelsScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_16)
        bottomSheet<Navigation.AgentsScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_17)
        bottomSheet<Navigation.SidebarActionsScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_18)
        bottomSheet<Navigation.FeedbackScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_19)
        bottomSheet<Navigation.CHRPActionsScreen>(content = `ComposableSingletons$AppNavigationHostKt`.lambda_20)
    }
}
