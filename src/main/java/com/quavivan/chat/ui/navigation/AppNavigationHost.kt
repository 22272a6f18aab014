package com.quavivan.chat.ui.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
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
    // The flag picks the start destination and is also passed to CHRPScreen as withoutBackButton,
    // so changing its meaning affects both.
    val startDestination = if (startWithHome) Navigation.Home() else Navigation.CHRPScreen()

    // These 165 ms fades apply to every destination that does not set its own transitions.
    // Settings and WorkflowStepDetail override them with slides.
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
        // Home and CHRPScreen are wired with nearly the same callbacks, each pushing the matching
        // route. A destination added for one usually needs the same wiring in the other.
        composable<Navigation.Home> {
            Home(
                onCHRPClick = { _ -> },
                onSettingsClick = { navHostController.navigate(Navigation.SettingsScreen) },
                onDebugClick = if (DebugFlags.IS_DEBUG_MODE) {
                    { navHostController.navigate(Navigation.DebugScreen) }
                } else null,
                onPDFClick = { path, sourcePage ->
                    navHostController.navigate(
                        Navigation.PDFViewerScreen(
                            filePath = path,
                            pageNumber = sourcePage
                        )
                    )
                },
                onSelectTextClick = { contextId ->
                    navHostController.navigate(Navigation.SelectTextScreen(contextId = contextId))
                },
                onSearchClick = { navHostController.navigate(Navigation.SearchScreen()) },
                onSourcesClick = { contextId, messageId, focusedSourcePage ->
                    navHostController.navigate(
                        Navigation.SourcesScreen(
                            contextId = contextId,
                            messageId = messageId,
                            focusedSourcePage = focusedSourcePage
                        )
                    )
                },
                onBlankClick = { navHostController.navigate(Navigation.BlankScreen) },
                onLoginClick = { navHostController.navigate(Navigation.LoginScreen) },
                onGetYouProClick = { navHostController.navigate(Navigation.GetYouProScreen) },
                onFreemiumClick = { navHostController.navigate(Navigation.FreemiumScreen) },
                onAccountDeleted = { navHostController.navigate(Navigation.Home.rootHome) },
                onModelsClick = { navHostController.navigate(Navigation.ModelsScreen) },
                onAgentsClick = { navHostController.navigate(Navigation.AgentsScreen) },
                onSidebarActionsClick = { contextId, messageId, role, messageText ->
                    navHostController.navigate(
                        Navigation.SidebarActionsScreen(
                            contextId = contextId,
                            messageId = messageId,
                            role = role,
                            messageText = messageText
                        )
                    )
                },
                onFeedbackClick = { contextId, messageId ->
                    navHostController.navigate(
                        Navigation.FeedbackScreen(
                            contextId = contextId,
                            messageId = messageId
                        )
                    )
                },
                onChrpActionsClick = { position, contextId ->
                    navHostController.navigate(
                        Navigation.CHRPActionsScreen(
                            position = position,
                            contextId = contextId
                        )
                    )
                },
                onImageViewerClick = { uri, name ->
                    navHostController.navigate(
                        Navigation.ImageViewScreen(
                            uriString = uri,
                            fileName = name
                        )
                    )
                },
                onReportScamMessageClick = { email, body ->
                    navHostController.navigate(
                        Navigation.ReportScamMessageScreen(
                            originalSender = email,
                            originalMessageBody = body
                        )
                    )
                },
                onWorkflowStepDetailClick = { workflowName, stepName, stepDescription ->
                    navHostController.navigate(
                        Navigation.WorkflowStepDetailScreen(
                            workflowName = workflowName,
                            stepName = stepName,
                            stepDescription = stepDescription
                        )
                    )
                },
                onForceUpdateClick = {navHostController.navigate(Navigation.ForceUpdateScreen)},
            )
        }

        composable<Navigation.CHRPScreen> {
            // Both back and closing a bottom sheet pop exactly one entry from the back stack.
            CHRPScreen(
                onBack = { navHostController.popBackStack() },
                onCloseBottomSheet = { navHostController.popBackStack() },
                onSettingsClick = { navHostController.navigate(Navigation.SettingsScreen) },
                onDebugClick = if (DebugFlags.IS_DEBUG_MODE) {
                    { navHostController.navigate(Navigation.DebugScreen) }
                } else null,
                onPDFClick = { path, sourcePage ->
                    navHostController.navigate(
                        Navigation.PDFViewerScreen(
                            filePath = path,
                            pageNumber = sourcePage
                        )
                    )
                },
                onSelectTextClick = { contextId ->
                    navHostController.navigate(Navigation.SelectTextScreen(contextId = contextId))
                },
                onSearchClick = { navHostController.navigate(Navigation.SearchScreen()) },
                onSourcesClick = { contextId, messageId, focusedSourcePage ->
                    navHostController.navigate(
                        Navigation.SourcesScreen(
                            contextId = contextId,
                            messageId = messageId,
                            focusedSourcePage = focusedSourcePage
                        )
                    )
                },
                onBlankClick = { navHostController.navigate(Navigation.BlankScreen) },
                onLoginClick = { navHostController.navigate(Navigation.LoginScreen) },
                onGetYouProClick = { navHostController.navigate(Navigation.GetYouProScreen) },
                onFreemiumClick = { navHostController.navigate(Navigation.FreemiumScreen) },
                onAccountDeleted = { navHostController.navigate(Navigation.Home.rootHome) },
                onModelsClick = { navHostController.navigate(Navigation.ModelsScreen) },
                onAgentsClick = { navHostController.navigate(Navigation.AgentsScreen) },
                onSidebarActionsClick = { contextId, messageId, role, messageText ->
                    navHostController.navigate(
                        Navigation.SidebarActionsScreen(
                            contextId = contextId,
                            messageId = messageId,
                            role = role,
                            messageText = messageText
                        )
                    )
                },
                onFeedbackClick = { contextId, messageId ->
                    navHostController.navigate(
                        Navigation.FeedbackScreen(
                            contextId = contextId,
                            messageId = messageId
                        )
                    )
                },
                onChrpActionsClick = { position, contextId ->
                    navHostController.navigate(
                        Navigation.CHRPActionsScreen(
                            position = position,
                            contextId = contextId
                        )
                    )
                },
                onImageViewerClick = { uri, name ->
                    navHostController.navigate(
                        Navigation.ImageViewScreen(
                            uriString = uri,
                            fileName = name
                        )
                    )
                },
                onReportScamMessageClick = { email, body ->
                    navHostController.navigate(
                        Navigation.ReportScamMessageScreen(
                            originalSender = email,
                            originalMessageBody = body
                        )
                    )
                },
                onForceUpdateClick = {navHostController.navigate(Navigation.ForceUpdateScreen)},
                onWorkflowStepDetailClick = { workflowName, stepName, stepDescription ->
                    navHostController.navigate(
                        Navigation.WorkflowStepDetailScreen(
                            workflowName = workflowName,
                            stepName = stepName,
                            stepDescription = stepDescription
                        )
                    )
                },
                withoutBackButton = startWithHome ,
            )
        }

        // Push slides in from the right and out to the left, and pop reverses both, so going back
        // looks like the mirror of going forward.
        composable<Navigation.SettingsScreen>(
            enterTransition = { slideInFromRight() },
            exitTransition = { slideOutToLeft() },
            popEnterTransition = { slideInFromLeft() },
            popExitTransition = { slideOutToRight() }
        ) {
            // The wear-debug callback ignores its argument and always opens DebugScreen. Chat
            // history migration is reached through the ForceUpdateScreen route.
            SettingsScreen(
                onDismiss = { navHostController.popBackStack() },
                onAccountDeleted = { navHostController.navigate(Navigation.Home.rootHome) },
                onShowWearDebug = { _ ->
                    navHostController.navigate(Navigation.DebugScreen)
                },
                onLoginClick = { navHostController.navigate(Navigation.LoginScreen) },
                onGetYouProClick = { navHostController.navigate(Navigation.GetYouProScreen) },
                onChatHistoryMigrationClick = {
                    navHostController.navigate(Navigation.ForceUpdateScreen)
                },
            )
        }

        // Home and CHRPScreen offer this screen only when DebugFlags.IS_DEBUG_MODE is set.
        // Settings navigates here through onShowWearDebug without checking it.
        composable<Navigation.DebugScreen> {
            DebugScreen(
                onDismiss = { navHostController.popBackStack() }
            )
        }

        composable<Navigation.ForceUpdateScreen> {
            // This screen receives the controller itself and does its own navigation, rather than
            // taking callbacks like the other destinations.
            ChatHistoryMigrationScreen(navHostController)
        }

        composable<Navigation.ImageViewScreen> { navBackStackEntry ->
            ImageView(
                onBack = { navHostController.popBackStack() },
            )
        }

        // Uses the same slide set as Settings instead of the default fade.
        composable<Navigation.WorkflowStepDetailScreen>(
            enterTransition = { slideInFromRight() },
            exitTransition = { slideOutToLeft() },
            popEnterTransition = { slideInFromLeft() },
            popExitTransition = { slideOutToRight() }
        ) {
            WorkflowStepDetailScreen(navController = navHostController)
        }

        composable<Navigation.PDFViewerScreen> {
            // Back pops one entry, returning to whichever screen or sheet opened the viewer.
            PDFV(
                onBack = { navHostController.popBackStack() }
            )
        }

        composable<Navigation.SelectTextScreen> {
            // Back pops one entry, returning to Home or CHRPScreen.
            SelectTextScreen(
                onBack = { navHostController.popBackStack() }
            )
        }

        // Bottom sheet destinations, shown through the BottomSheetNavigator
        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.SearchScreen::class,
                emptyMap(),
            ) {
                // CompositionLocals can only be read during composition, so the controller is
                // captured here for the onBack lambda to use. It may be null, in which case the
                // keyboard is not hidden and the sheet still pops.
                val keyboardController = LocalSoftwareKeyboardController.current

                // Opening the actions sheet from search pushes it above the search sheet, so back
                // returns to search.
                SearchScreen(
                    onBack = {
                        keyboardController?.hide()
                        navHostController.popBackStack()
                    },
                    onChrpActionsClick = { position, contextId ->
                        navHostController.navigate(
                            Navigation.CHRPActionsScreen(
                                position = position,
                            )
                        )
                    }
                )
            }
        )

        // With an empty type map, only argument types the navigation library supports by default
        // can be used in this route's fields.
        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.SourcesScreen::class,
                emptyMap(),
            ) { backStackEntry ->
                val args = backStackEntry.toRoute<Navigation.SourcesScreen>()
                // The full package name keeps this call from resolving to another declaration
                // called SourcesScreen.
                com.quavivan.chat.ui.source.SourcesScreen(
                    contextId = args.contextId,
                    messageId = args.messageId,
                    focusedSourcePage = args.focusedSourcePage,
                    onPDFOpen = { filePath, pageNumber ->
                        navHostController.navigate(
                            Navigation.PDFViewerScreen(
                                filePath = filePath,
                                pageNumber = pageNumber
                            )
                        )
                    },
                    onBack = { navHostController.popBackStack() },
                    onChrpActionsClick = { position, contextId ->
                        navHostController.navigate(
                            Navigation.CHRPActionsScreen(
                                position = position,
                            )
                        )
                    }
                )
            }
        )

        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.BlankScreen::class,
                emptyMap(),
            ) {
                // The blank sheet is also the forgot-password target on platforms other than
                // Android.
                BlankScreen(
                    onBack = { navHostController.popBackStack() }
                )
            }
        )

        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.LoginScreen::class,
                emptyMap(),
            ) {
                // A new account leads to Home.rootHome rather than popping back to whatever opened
                // the login sheet.
                Login(
                    onBack = { navHostController.popBackStack() },
                    onAccountCreated = { navHostController.navigate(Navigation.Home.rootHome) },
                    onForgotPasswordClick = {
                        if (Platform.isAndroid) {
                            // On Android, forgot password reuses the PDF viewer destination with
                            // specialIdForgotPassword as the file path and -1 as the page. Other
                            // platforms open the blank sheet instead.
                            navHostController.navigate(Navigation.PDFViewerScreen(Navigation.PDFViewerScreen.specialIdForgotPassword, -1))
                        } else {
                            // Non-Android platforms show the blank sheet here instead of the PDF
                            // viewer.
                            navHostController.navigate(Navigation.BlankScreen)
                        }
                    }
                )
            }
        )

        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.GetYouProScreen::class,
                emptyMap(),
            ) {
                // Reached from Home, CHRPScreen, Settings and Freemium. Back returns to whichever
                // of these opened it.
                GetYouPro(
                    onBack = { navHostController.popBackStack() }
                )
            }
        )

        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.FreemiumScreen::class,
                emptyMap(),
            ) {
                // Freemium can push the GetYouPro sheet on top of itself. Back from there returns
                // to Freemium.
                FreemiumScreen(
                    onBack = { navHostController.popBackStack() },
                    onGetYouProClick = { navHostController.navigate(Navigation.GetYouProScreen) }
                )
            }
        )

        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.ModelsScreen::class,
                emptyMap(),
            ) {
                // Opening actions from here stacks the actions sheet above this one.
                ModelsScreen(
                    onBack = { navHostController.popBackStack() },
                    onChrpActionsClick = { position, contextId ->
                        navHostController.navigate(
                            Navigation.CHRPActionsScreen(
                                position = position,
                            )
                        )
                    }
                )
            }
        )

        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.AgentsScreen::class,
                emptyMap(),
            ) {
                // Opening actions from here stacks the actions sheet above this one.
                AgentsScreen(
                    onBack = { navHostController.popBackStack() },
                    onChrpActionsClick = { position, contextId ->
                        navHostController.navigate(
                            Navigation.CHRPActionsScreen(
                                position = position,
                            )
                        )
                    }
                )
            }
        )

        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.SidebarActionsScreen::class,
                emptyMap(),
            ) { backStackEntry ->
                val args = backStackEntry.toRoute<Navigation.SidebarActionsScreen>()
                // All four message fields come from the route, so they must fit the default
                // argument types supported with the empty type map.
                SidebarActions(
                    contextId = args.contextId,
                    messageId = args.messageId,
                    role = args.role,
                    messageText = args.messageText,
                    onBack = { navHostController.popBackStack() },
                    onChrpActionsClick = { position, contextId ->
                        navHostController.navigate(
                            Navigation.CHRPActionsScreen(
                                position = position,
                            )
                        )
                    }
                )
            }
        )

        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.FeedbackScreen::class,
                emptyMap(),
            ) { backStackEntry ->
                val args = backStackEntry.toRoute<Navigation.FeedbackScreen>()
                // The feedback sheet takes refId from the route's messageId and token from its
                // contextId. Keep this pairing if the route fields are renamed or reordered.
                FeedbackScreen(
                    refId = args.messageId,
                    token = args.contextId,
                    onDismiss = { navHostController.popBackStack() },
                    onChrpActionsClick = { position, contextId ->
                        navHostController.navigate(
                            Navigation.CHRPActionsScreen(
                                position = position,
                            )
                        )
                    }
                )
            }
        )

        // The actions sheet reads only position from its route. The sheet-to-sheet callbacks above
        // build this route with position alone.
        destination(
            BottomSheetNavigatorDestinationBuilder(
                provider.getNavigator(BottomSheetNavigator::class.java),
                Navigation.CHRPActionsScreen::class,
                emptyMap(),
            ) { backStackEntry ->
                val args = backStackEntry.toRoute<Navigation.CHRPActionsScreen>()
                // On delete the sheet is popped before Home.rootHome is pushed, so the actions
                // sheet is not left on the back stack under Home. Rename only pops, leaving the
                // screen below in place.
                CHRPActions(
                    sheetPosition = args.position,
                    onBack = { navHostController.popBackStack() },
                    onDeleteSuccess = {
                        navHostController.popBackStack()
                        navHostController.navigate(Navigation.Home.rootHome)
                    },
                    onRenameSuccess = {
                        navHostController.popBackStack()
                    }
                )
            }
        )
    }
}
