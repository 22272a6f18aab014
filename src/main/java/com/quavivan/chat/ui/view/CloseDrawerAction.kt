/*
 * Closes the drawer: an analytics event is tracked only if the navigator reports the drawer open,
 * while the close navigation is sent in every case.
 */
package com.quavivan.chat.ui.view

import analytics.events.AnalyticsChatData
import analytics.events.TopNavCloseDrawer
import actions.ActionHandler
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.YouNavigator

class CloseDrawerAction(
    private val navigator: YouNavigator,
    private val analytics: ActionHandler,
    private val analyticsChatData: AnalyticsChatData
) {
    suspend fun execute() {
        if (navigator.isDrawerOpen) {
            // The event carries the chat data given when the action was built.
            analytics.track(TopNavCloseDrawer(analyticsChatData))
        }
        navigator.navigate(Navigation.CloseDrawer)
    }
}
