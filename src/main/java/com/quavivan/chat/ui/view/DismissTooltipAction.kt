/*
 * Closes a tooltip, opens the chat history screen and then clears platform focus, running these
 * three steps in that fixed order.
 */
package com.quavivan.chat.ui.view

import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.YouNavigator

internal class DismissTooltipAction(
    private val onDismissTooltip: () -> Unit,
    private val navigator: YouNavigator,
    private val platformClearFocus: () -> Unit,
) {
    fun execute() {
        onDismissTooltip()
        navigator.navigate(Navigation.ChatHistoryScreen)
        platformClearFocus()
    }
}
