/*
 * Renders chat history as a paged lazy column whose pages come from the caller's suspend fetch
 * function, with a loader shown until the first entries arrive. Each fetched batch passes through
 * buildHistoryGroups, which drops repeated chat ids, inserts section headers and counts how many
 * headers land in each page-sized group of entries. ChatHistoryListItem then draws entries and
 * headers, and headers take their titles from TitleItem.toTitleString. The grouping step sets the
 * shared hasItems state, and the loader check reads it.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quavivan.chat.data.model.chat.history.ChatHistoryItem as HistoryItem
import chat.history.entry.TitleItem
import com.quavivan.chat.ui.component.Loader
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.viewmodel.ChatHistoryViewModel
import app.resources.HeaderDimens
import org.jetbrains.compose.resources.stringResource
import pagedlist.PagedLazyColumn
import app.paging.TransformedItem
import app.paging.MappedTransformedData
import app.paging.PagerLoader
import resources.Res
import resources.previous_seven_days
import resources.today
import resources.yesterday
import sections.insertSections

@Composable
fun ChatHistoryList(
    modifier: Modifier = Modifier,
    controller: PagerLoader,
    onHistoryItemClicked: (HistoryItem.Entry) -> Unit = remember { {} },
    fetchChatHistory: suspend (TransformedItem?, Int) -> List<HistoryItem.Entry>
) {
    val vm = rememberViewModel<ChatHistoryViewModel>()
    // Kept as a MutableState object rather than a delegated var so the grouping lambda, which runs
    // outside composition, can write it.
    val hasItems = remember { mutableStateOf(false) }
    var loading by remember { mutableStateOf(false) }
    // The same page size goes to PagedLazyColumn and to buildHistoryGroups, so header counts line
    // up with the pages the list requests.
    val pageSize = remember { 40 }

    Box(modifier = modifier.fillMaxSize()) {
        PagedLazyColumn(
            Modifier.fillMaxSize(),
            pageSize,
            25,
            2,
            false,
            null,
            0f,
            false,
            0L,
            0f,
            0f,
            PaddingValues(0.dp),
            false,
            Arrangement.spacedBy(4.dp),
            Alignment.CenterHorizontally,
            null,
            false,
            controller,
            remember { { item: HistoryItem -> item.asEntry() } },
            remember { { entry: HistoryItem.Entry -> entry.toPagedItem() } },
            remember { { _, items -> buildHistoryGroups(pageSize, hasItems, items) } },
            remember { { entry: HistoryItem -> ignoreEntry(entry) } },
            remember<suspend (TransformedItem?, Int) -> List<HistoryItem.Entry>>(fetchChatHistory) {
                { cursor, size ->
                    loading = true
                    // Loading is raised just before this call and cleared after it returns. The
                    // wrapper is remembered with fetchChatHistory as key, so passing a different
                    // function rebuilds it.
                    val result = fetchChatHistory(cursor, size)
                    loading = false
                    result
                }
            }
        ) { item ->
            ChatHistoryListItem(item, vm, onHistoryItemClicked)
        }
        // Loader is shown only while the first page is being fetched
        if (loading && !hasItems.value) {
            // The spacer of header height places the loader below the header area rather than over
            // it.
            Column {
                Spacer(Modifier.height(HeaderDimens.height))
                Loader()
            }
        }
    }
}

@Composable
private fun ChatHistoryListItem(
    item: HistoryItem, vm: ChatHistoryViewModel, onClick: (HistoryItem.Entry) -> Unit
) {
    // Entries get the view model's setHistoryEntry and the click handler, while sections become
    // headers with a resolved title.
    when (item) {
        is HistoryItem.Entry -> ChatHistoryItem(
            item,
            vm::setHistoryEntry,
            onClick
        )

        is HistoryItem.Section -> {
            ChatHistorySection(item.type.toTitleString())
        }
    }
}

/**
 * Composable because the fixed titles are read with stringResource, while Static carries its own
 * text.
 */
@Composable
private fun TitleItem.toTitleString(): String = when (this) {
    is TitleItem.Static -> text
    TitleItem.Today -> stringResource(Res.string.today)
    TitleItem.Yesterday -> stringResource(Res.string.yesterday)
    TitleItem.PreviousSevenDays -> stringResource(Res.string.previous_seven_days)
}

/**
 * Yields the item when it is an entry and null for a section header.
 */
private fun ignoreEntry(entry: HistoryItem) = entry as? HistoryItem.Entry

/**
 * Entries map to their chat id and sections to the string form of their type.
 */
private fun HistoryItem.asEntry(): Any = when (this) {
    is HistoryItem.Entry -> chatId
    is HistoryItem.Section -> type.toString()
}

/**
 * The paging item takes the chat id as id and lastUpdated as key.
 */
private fun HistoryItem.Entry.toPagedItem() = TransformedItem(
    id = chatId,
    key = lastUpdated
)

/**
 * Removes entries with a repeated chat id, inserts the section headers and counts
 * the headers that fall into each group of [pageSize] entries.
 */
private fun buildHistoryGroups(
    pageSize: Int,
    hasItems: MutableState<Boolean>,
    items: List<HistoryItem.Entry>
): MappedTransformedData {
    // distinctBy keeps the first entry for each chatId, and headers are inserted only after that.
    val uniqueItems = items
        .distinctBy { it.chatId }
        .insertSections()

    val duplicates = uniqueItems.size - items.size
    var count = 0
    var groupIndex = 0
    val groups = ArrayList<Int>()

    // Empty input yields an empty group list. Otherwise group 0 exists before the loop, so a
    // leading header has a slot.
    if (uniqueItems.isNotEmpty()) {
        groups.add(0)
    }

    for (wrapped in uniqueItems) {
        when (wrapped.item) {
            is HistoryItem.Entry -> {
                // A new group opens only when an entry arrives after pageSize entries. With
                // pageSize 40, entries 1 to 40 fill group 0, and entry 41 opens group 1 with count
                // 1. A header between entries 40 and 41 is still counted in group 0.
                if (count == pageSize) {
                    groups.add(0)
                    groupIndex++
                    count = 1
                } else {
                    count++
                }
            }

            is HistoryItem.Section -> {
                groups.getOrNull(groupIndex)
                // Each header adds one to the counter of the group holding the latest entry.
                groups[groupIndex] = groups[groupIndex] + 1
            }
        }
    }

    // Set only for non-empty batches and never reset here, so once any history has been mapped the
    // loader stays hidden.
    if (uniqueItems.isNotEmpty()) {
        hasItems.value = true
    }

    return MappedTransformedData(
        mappedItems = uniqueItems,
        duplicateItemsCount = duplicates,
        groupedListIndex = groups
    )
}
