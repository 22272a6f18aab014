/*
 * Declares navigation targets and actions as types nested in Navigation, sorted by marker
 * interfaces. Every type is an ActionOrDestination, which is either a Destination or a
 * NavigationAction. Destinations are further marked as Screen, DrawerModal or SheetModal.
 * Destinations carry their arguments as constructor properties and are @Serializable, so
 * kotlinx.serialization can encode them; the three actions are plain objects without that
 * annotation.
 */
package com.quavivan.chat.data.model.navigation

import kotlinx.serialization.Serializable

interface Navigation {
    /**
     * Root marker type, so destinations and actions can be handled as one parameter or collection
     * type.
     */
    interface ActionOrDestination {}

    interface Destination : ActionOrDestination {}

    interface NavigationAction : ActionOrDestination {}

    interface Screen : Destination {}

    interface DrawerModal : Destination {}

    interface SheetModal : Destination {}

    @Serializable
    data class Home(val selectedIndex: Int = 0) : Screen, Destination {}

    @Serializable
    data class CHRPScreen(val useKMPQueryBar: Boolean = true, val focusOnShow: Boolean = true) : Screen, Destination {}

    @Serializable
    data object ChatHistoryScreen : DrawerModal, Destination {}

    @Serializable
    data object BlankScreen : SheetModal, Destination {}

    data object Back : NavigationAction {}

    data object CloseDrawer : NavigationAction {}

    data object CloseSheet : NavigationAction {}

    @Serializable
    data class ImageViewScreen(val content: String) : Screen, Destination {}

    @Serializable
    data class PDFViewerScreen(val title: String, val filename: String, val userFilename: String, val storageAccountType: String?, val thumbnailFilename: String, val thumbnailUserFilename: String, val thumbnailStorageAccountType: String?) : Screen, Destination {}

    @Serializable
    data class FeedbackScreen(val chatTurnAnswerId: String, val chatTurnQuestionId: String, val conversationTurnId: String) : SheetModal, Destination {}

    @Serializable
    data class SelectTextScreen(val text: String) : SheetModal, Destination {}

    @Serializable
    data class CHRPActionsScreen(val targetString: String) : SheetModal, Destination {}

    @Serializable
    data object DebugScreen : Screen, Destination {}

    @Serializable
    data class WorkflowStepDetailScreen(val index: Int, val encodedSteps: String) : Screen, Destination {}

    @Serializable
    data object SettingsScreen : Screen, Destination {}

    @Serializable
    data object LoginScreen: SheetModal, Destination {}

    @Serializable
    data object FreemiumScreen: SheetModal, Destination {}

    @Serializable
    data object ForceUpdateScreen: Screen, Destination {}

    @Serializable
    data object SidebarActionsScreen : SheetModal, Destination {}

    @Serializable
    data object SourcesScreen : SheetModal, Destination {}

    @Serializable
    data object AgentsScreen : SheetModal, Destination {}

    @Serializable
    data object ModelsScreen : SheetModal, Destination {}

    @Serializable
    data object SearchScreen : SheetModal, Destination {}

    @Serializable
    data object GetYouProScreen: SheetModal, Destination {}
}
