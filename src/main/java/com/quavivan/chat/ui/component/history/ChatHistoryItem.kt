package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import chat.history.entry.HistoryEntry
import com.quavivan.chat.data.model.navigation.Navigation
import com.quavivan.chat.ui.navigation.YouNavigator
import com.quavivan.chat.ui.theme.getTheme
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import dimens.Spacing

/**
 * One thread row of the drawer history list. A tap opens the thread through onHistoryItemClicked;
 * a long press selects it with onClick and opens the thread actions sheet.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatHistoryItem(
    item: HistoryEntry,
    onClick: (HistoryEntry) -> Unit,
    onHistoryItemClicked: (HistoryEntry) -> Unit,
) {
    val navigator = LocalYouNavigator.current
    Text(
        text = item.title.orEmpty(),
        modifier = Modifier
            .fillMaxWidth()
            .combinedClickable(
                onClick = { onHistoryItemClicked(item) },
                onLongClick = { invokeAndOpenSidebar(onClick, item, navigator) },
            )
            .padding(vertical = Spacing.medium),
        color = getTheme().oldColors.uiPrimary,
        style = getTheme().type.bodyMedium,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** Selects the entry, then opens the sheet with the actions for it. */
internal fun invokeAndOpenSidebar(onClick: (HistoryEntry) -> Unit, entry: HistoryEntry, navigator: YouNavigator) {
    onClick(entry)
    navigator.navigate(Navigation.SidebarActionsScreen)
}
