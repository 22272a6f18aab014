/*
 * Builds an action sheet for the chat history entry selected in the history view model, offering
 * favourite toggling, sharing and deletion. Favourite and share act at once and close the modals.
 * Delete only raises a confirmation dialog, and that dialog's confirm button starts the deletion
 * and then closes the modals. Share and delete run in the locally remembered scope, not in the
 * composition.
 */
package com.quavivan.chat.ui.view

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.resources.strings.ResourceIndex
import app.ui.model.DrawableIcon
import com.quavivan.chat.ui.component.sheets.ActionSheet
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.viewmodel.ChatHistoryViewModel
import conversation.ChatService
import di.diDirect
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.cancel
import resources.delete_chat_description
import resources.delete_chat_title
import resources.favorite
import resources.remove_favorite
import resources.share
import resources.yes

/**
 * Sheet of actions for the history entry last picked in the sidebar: favourite or unfavourite,
 * share, and delete after a confirmation.
 */
@Composable
fun SidebarThreadActionsView() {
    val navigator = LocalYouNavigator.current
    // The entry is read at composition and each action below captures it, so every action works on
    // the entry that was selected when the sheet was drawn.
    val entry = rememberViewModel<ChatHistoryViewModel>().selectedHistoryEntryItem
    val chatService = remember { diDirect.instance<ChatService>() }
    // Not tied to the sheet's composition: the sheet closes while the share or delete still runs.
    val scope = remember { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
    // Only the delete action sets this, and either dialog button or a dismiss clears it; while it
    // is true the dialog is drawn over the sheet.
    var confirmDelete by remember { mutableStateOf(false) }

    ActionSheet(
        actions = listOf(
            DrawableIcon(
                label = if (entry.isStarred) Res.string.remove_favorite else Res.string.favorite,
                icon = if (entry.isStarred) ResourceIndex.starFilled.value else ResourceIndex.star.value,
            ) {
                // This runs directly rather than in the scope. A null title is sent as an empty
                // string, and the star flag is inverted, so a starred entry becomes unstarred.
                chatService.updateStarred(entry.chatId, entry.title ?: "", !entry.isStarred)
                navigator.popModals()
            },
            DrawableIcon(label = Res.string.share, icon = ResourceIndex.share.value) {
                // The launch comes before popModals, so the share is already queued in the scope
                // when the sheet goes away.
                scope.launch { chatService.chat.share(entry) }
                navigator.popModals()
            },
            DrawableIcon(label = Res.string.delete_chat_title, icon = ResourceIndex.trash.value) {
                // The sheet stays open here; the deletion waits for the dialog's confirm button.
                confirmDelete = true
            },
        )
    )

    if (confirmDelete) {
        AlertDialog(
            onDismissRequest = { confirmDelete = false },
            title = { Text(stringResource(Res.string.delete_chat_title)) },
            text = { Text(stringResource(Res.string.delete_chat_description)) },
            confirmButton = {
                TextButton(onClick = {
                    confirmDelete = false
                    scope.launch { chatService.deleteThread(entry.chatId) }
                    navigator.popModals()
                }) { Text(stringResource(Res.string.yes)) }
            },
            dismissButton = {
                TextButton(onClick = { confirmDelete = false }) { Text(stringResource(Res.string.cancel)) }
            },
        )
    }
}
