/*
 * Shows the chat history area inside a column, filling the remaining height through weight(1f).
 * Signed-out users get a sign-in prompt. Signed-in users get a padded thread list. Tapping an
 * entry loads that chat into the view model, closes the drawer and then calls the optional
 * onClose.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.resources.Dimens
import chat.history.entry.HistoryEntry
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.viewmodel.CHRPViewModel

@Composable
fun ColumnScope.ChatHistoryBody(
    vm: CHRPViewModel,
    navigator: YouNavigator,
    isSignedIn: Boolean,
    onClose: (() -> Unit)? = null
) {
    if (!isSignedIn) { // Show sign-in prompt if user is not signed in
        ChatHistorySignedOut(Modifier.weight(1f))
    } else {
        // Keyed on vm, navigator and onClose, so the same click lambda survives recomposition and
        // is rebuilt only when one of them changes.
        val modelState = remember(vm, navigator, onClose) {
            { history: HistoryEntry ->
                vm.loadChat(history)
                navigator.navigate(Navigation.CloseDrawer)
                onClose?.invoke()
                // Without this, the lambda's last expression would be onClose?.invoke(), typed
                // Unit?, rather than Unit.
                Unit
            }
        }
        // Loads both thread groups for the page and merges them, dropping repeated chats
        val loadThreads = remember<suspend (String?, Int) -> List<HistoryEntry>>(vm) {
            { sort, page ->
                val starred = vm.getThreads(sort, page, true)
                // The two requests run one after the other. Starred entries come first, so when a
                // chatId is in both lists, distinctBy keeps the starred copy.
                val unstarred = vm.getThreads(sort, page, false)
                (starred + unstarred).distinctBy { it.chatId }
            }
        }
        ThreadsHistoryList(
            modifier = Modifier.weight(1f).padding(horizontal = Dimens.horizontalPadding),
            vm = vm,
            onHistoryItemClicked = modelState,
            fetchChatHistory = loadThreads
        )
    }
}
