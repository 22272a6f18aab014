package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import app.chat2.AgentSelectionViewModel
import chat.history.entry.HistoryEntry
import chat.history.entry.HistoryItem
import chat.history.entry.HistorySection
import chat.history.entry.SectionType
import chat.history.entry.TitleItem
import di.diDirect
import resources.history_title_second
import sections.buildSectionedHistory
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import com.quavivan.chat.ui.utils.rememberViewModel
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import com.quavivan.chat.ui.viewmodel.ChatHistoryViewModel
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import shared.generated.resources.Res
import shared.generated.resources.history_previous_30_days
import shared.generated.resources.history_previous_7_days
import shared.generated.resources.history_today

/**
 * Displays a list of chat history items with dynamic loading as the user scrolls.
 *
 * This composable function presents a paginated list of chat history items,
 * grouped into dated sections. It supports infinite scrolling through dynamically
 * loading more items as the user reaches the bottom of the list.
 *
 * @param modifier The modifier applied to the list.
 * @param vm The ViewModel that receives the fetched thread history list.
 * @param onHistoryItemClicked Lambda function triggered when a history item is clicked,
 *                              providing the clicked [HistoryItem.Entry].
 * @param fetchChatHistory Suspended function that fetches a list of [HistoryItem.Entry]s based on
 *                         a pagination key and page size.
 */
@Composable
fun ThreadsHistoryList(
    modifier: Modifier = Modifier,
    vm: CHRPViewModel,
    onHistoryItemClicked: (HistoryEntry) -> Unit = {},
    fetchChatHistory: suspend (String?, Int) -> List<HistoryEntry>
) {
    val navigator = LocalYouNavigator.current
    val chatHistoryViewModel = rememberViewModel<ChatHistoryViewModel>()
    val chatHistoryRepository = remember { diDirect.instance<AgentSelectionViewModel>() }
    val listState = rememberLazyListState()
    val threadList by chatHistoryRepository.recentsState.collectAsState()

    var sectionedList by remember { mutableStateOf<List<HistoryItem>>(mutableListOf()) }
    var lastThreadId by remember { mutableStateOf<String?>(null) }
    var hasMoreData by remember { mutableStateOf(true) }
    val pageSize = remember { 40 }

    // Reload the first page whenever the drawer state changes
    LaunchedEffect(navigator.isDrawerOpen) {
        val chatHistoryItems = fetchChatHistory(
            null,
            pageSize
        )

        // A short page ends paging: with pageSize 40, a page of 25 entries sets hasMoreData to
        // false and later bottom hits fetch nothing.
        hasMoreData = if (chatHistoryItems.isEmpty() || chatHistoryItems.size < pageSize) {
            false
        } else {
            true
        }

        // Update list
        vm.updateThreadHistoryList(
            chatHistoryItems
        )
    }

    // Sections are rebuilt from the whole thread list on every change, so headers stay right after
    // pages are appended.
    LaunchedEffect(threadList) {
        // Group the threads into dated sections
        sectionedList = buildSectionedHistory(threadList).map { it.item }
    }

    // True once the last item of the list is visible
    val reachedBottom by remember {
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            // Index 0 is excluded so a list showing only its first row never counts as the bottom.
            // With nothing visible, the null index never equals the last index, so this stays
            // false.
            lastVisibleItem?.index != 0 &&
                lastVisibleItem?.index == listState.layoutInfo.totalItemsCount - 1
        }
    }

    // Fetch more items when the user reaches the bottom of the list
    LaunchedEffect(reachedBottom) {
        // Keyed on reachedBottom, this reruns only when it flips. Appending rows moves the last
        // index, so it turns false and fires again only once the new bottom is scrolled into view.
        if (reachedBottom && hasMoreData) {
            // Set the latest thread id to obtain the next page.
            lastThreadId = threadList.lastOrNull()?.id ?: ""

            val chatHistoryItems = fetchChatHistory(
                lastThreadId,
                pageSize
            )

            hasMoreData = if (chatHistoryItems.isEmpty() || chatHistoryItems.size < pageSize) {
                false
            } else {
                true
            }

            // Update list
            vm.updateThreadHistoryList(
                threadList.plus(chatHistoryItems)
            )
        }
    }

    @Composable
    fun SectionType.toTitleString(): String = when (this) {
        is TitleItem -> title
        // These titles are looked up from string resources. Month sections use their own title as
        // is.
        SectionType.Today -> stringResource(Res.string.history_today)
        SectionType.Yesterday -> stringResource(resources.Res.string.history_title_second)
        SectionType.PreviousSevenDays -> stringResource(Res.string.history_previous_7_days)
    }

    LazyColumn(
        modifier = modifier.fillMaxWidth(),
        state = listState
    ) {
        items(sectionedList) { item ->
            when (item) {
                is HistoryEntry -> ChatHistoryItem(
                    item,
                    chatHistoryViewModel::setHistoryEntry,
                    onHistoryItemClicked
                )

                is HistorySection -> ChatHistorySection(item.type.toTitleString())
            }
        }
        // The spinner row exists only while no threads are held. It counts toward totalItemsCount,
        // so it is the last index while shown.
        if (threadList.isEmpty()) {
            item {
                CircularProgressIndicator()
            }
        }
    }
}
