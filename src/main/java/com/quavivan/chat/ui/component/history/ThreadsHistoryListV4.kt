/*
 * Renders a chat thread history as a list grouped by date section, with a loader while the first
 * page is pending and an empty state when there are no threads. The composable obtains a
 * ChatHistoryViewModel and a CHRPViewModel from the current ViewModelManager and gets the
 * displayed threads from AgentSelectionViewModel.recentsState. Pages fetched through
 * fetchChatHistory are handed to CHRPViewModel.updateThreadHistoryList. The observed thread list
 * is then turned into section headers and entries, grouped per section, and drawn as alternating
 * header and card rows. A derived bottom-of-list flag triggers the next page fetch, and isLoading
 * keeps a second fetch from starting while one is running.
 */
package com.quavivan.chat.ui.component.history

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import chat.history.entry.HistoryEntry
import chat.history.entry.HistoryItem
import chat.history.entry.HistorySection
import chat.history.entry.SectionType
import chat.history.entry.TitleItem
import com.quavivan.chat.ui.component.Loader
import com.quavivan.chat.ui.theme.theme
import com.quavivan.chat.ui.utils.ViewModelManager
import com.quavivan.chat.ui.utils.providers.LocalViewModelManager
import com.quavivan.chat.ui.viewmodel.CHRPViewModel
import com.quavivan.chat.ui.viewmodel.ChatHistoryViewModel
import di.diDirect
import dimens.BorderWidth
import dimens.IconSize
import dimens.Radius
import dimens.Spacing
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.kodein.di.instance
import resources.Res
import resources.empty_history_description
import resources.empty_history_title
import resources.history_title_first
import resources.history_title_second
import resources.history_title_third
import resources.ic_empty_history
import sections.buildSectionedHistory
import app.chat2.AgentSelectionViewModel

/**
 * Centered placeholder shown when loading has finished and the observed thread list is still
 * empty: an icon tinted with foreground4, a title and a description stacked vertically.
 */
@Composable
private fun EmptyHistoryView() {
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(Res.drawable.ic_empty_history),
                contentDescription = "No History",
                modifier = Modifier.size(IconSize.large),
                contentScale = ContentScale.FillWidth,
                colorFilter = ColorFilter.tint(theme.colors.foreground4)
            )
            Spacer(Modifier.height(Spacing.large))
            Text(
                text = stringResource(Res.string.empty_history_title),
                color = theme.colors.foreground1,
                style = theme.type.labelMedium,
            )
            Spacer(Modifier.height(Spacing.small))
            Text(
                text = stringResource(Res.string.empty_history_description),
                color = theme.colors.foreground2,
                style = theme.type.bodySmall,
            )
        }
    }
}

/**
 * fetchChatHistory receives the id of the last known thread, or null on the first call, plus a
 * page size, and returns that page of entries. Tapping a card goes to both
 * ChatHistoryViewModel.setHistoryEntry and onHistoryItemClicked.
 */
@Composable
fun ThreadsHistoryListV4(
    modifier: Modifier = Modifier,
    onHistoryItemClicked: (HistoryEntry) -> Unit = {},
    fetchChatHistory: suspend (String?, Int) -> List<HistoryEntry>,
    listState: LazyListState = rememberLazyListState()
) {
    // The when has no else branch, so it must cover every SectionType case. TitleItem supplies its
    // own title, and the three fixed sections map to string resources.
    @Composable
    fun SectionType.toTitleString(): String = when (this) {
        is TitleItem -> title
        SectionType.Today -> stringResource(Res.string.history_title_first)
        SectionType.Yesterday -> stringResource(Res.string.history_title_second)
        SectionType.PreviousSevenDays -> stringResource(Res.string.history_title_third)
    }

    // Gets current ViewModelManager instance
    val viewModelManager = LocalViewModelManager.current

    // Force re-evaluation when needed
    var invalidationCounter by remember { mutableIntStateOf(0) }

    // Use key to force re-evaluation when ViewModelManager changes
    val (chatHistoryViewModel, isNewChatHistoryViewModel) = remember(viewModelManager, invalidationCounter) {
        // Returns the view model together with a flag that tells whether this call created it.
        // Changing invalidationCounter reruns the call.
        viewModelManager.createOrGetViewModel<ChatHistoryViewModel>()
    }

    // The composition that created the instance reports its disposal to the manager. When the flag
    // flips, the effect in the other branch is disposed and this one starts.
    if (isNewChatHistoryViewModel) {
        DisposableEffect(viewModelManager) {
            onDispose {
                viewModelManager.notifyViewModelDisposed(ChatHistoryViewModel::class)
            }
        }
    } else {
        // A composition that only shares the instance listens for its disposal. Bumping
        // invalidationCounter then reruns createOrGetViewModel, so this composition can obtain or
        // create a fresh instance instead of holding a disposed one.
        DisposableEffect(viewModelManager) {
            // Re-evaluate once the shared instance gets disposed
            val listener = object : ViewModelManager.DisposalListener {
                override fun onDispose() {
                    invalidationCounter++
                }
            }
            viewModelManager.registerListener(ChatHistoryViewModel::class, listener)
            onDispose {
                viewModelManager.unregisterListener(ChatHistoryViewModel::class, listener)
            }
        }
    }

    // This reads the same composition local as viewModelManager. CHRPViewModel repeats the same
    // create-or-share and disposal pattern with its own counter.
    val chrpViewModelManager = LocalViewModelManager.current

    var chrpInvalidationCounter by remember { mutableIntStateOf(0) }

    val (chrpViewModel, isNewChrpViewModel) = remember(chrpViewModelManager, chrpInvalidationCounter) {
        chrpViewModelManager.createOrGetViewModel<CHRPViewModel>()
    }

    if (isNewChrpViewModel) {
        DisposableEffect(chrpViewModelManager) {
            onDispose {
                chrpViewModelManager.notifyViewModelDisposed(CHRPViewModel::class)
            }
        }
    } else {
        DisposableEffect(chrpViewModelManager) {
            val listener = object : ViewModelManager.DisposalListener {
                override fun onDispose() {
                    chrpInvalidationCounter++
                }
            }
            chrpViewModelManager.registerListener(CHRPViewModel::class, listener)
            onDispose {
                chrpViewModelManager.unregisterListener(CHRPViewModel::class, listener)
            }
        }
    }

    // Kept without keys, so the DI lookup runs only once per composition.
    val sessionViewModel = remember {
        diDirect.instance<AgentSelectionViewModel>()
    }

    // LazyList related
    var isLoading by remember { mutableStateOf(true) }
    // The rendered list and the pagination cursor are both taken from this state, not from the
    // pages returned by fetchChatHistory.
    val threadList by sessionViewModel.recentsState.collectAsState()
    var sectionedList by remember { mutableStateOf<List<HistoryItem>>(ArrayList()) }
    // Entries grouped under the section that precedes them
    val historySections by remember(sectionedList) {
        // Builds a map in insertion order, so sections appear in the order they first occur. For
        // example, [Today, a, b (blank chatId), Yesterday, c] gives {Today: [a], Yesterday: [c]}.
        derivedStateOf {
            val sections = mutableMapOf<HistorySection, MutableList<HistoryEntry>>()
            var currentSection: HistorySection? = null
            for (item in sectionedList) {
                when (item) {
                    is HistorySection -> currentSection = item
                    is HistoryEntry -> {
                        // Entries with a blank chatId or a null lastUpdated are dropped. So is any
                        // entry that comes before the first section.
                        if (!item.chatId.isBlank() && item.lastUpdated != null && currentSection != null) {
                            sections.getOrPut(currentSection) { ArrayList() }.add(item)
                        }
                    }
                }
            }
            sections
        }
    }
    // This is null for the first fetch. Later pages set it from the last observed thread.
    var lastThreadId by remember { mutableStateOf<String?>(null) }
    var hasMoreData by remember { mutableStateOf(true) }
    val pageSize = remember { 40 }

    // Runs once when the composition enters, fetches the first page and then clears isLoading.
    // Until that happens, the loader shows as long as the thread list is empty.
    LaunchedEffect(Unit) {
        val newItems = fetchChatHistory(lastThreadId, pageSize)
        // On this first page, any non-empty result allows further paging.
        hasMoreData = newItems.isNotEmpty()
        chrpViewModel.updateThreadHistoryList(newItems)
        isLoading = false
    }

    // Rebuilds headers and entries whenever the observed thread list changes. The groups are then
    // recomputed from sectionedList.
    LaunchedEffect(threadList) {
        sectionedList = buildSectionedHistory(threadList).map { it.item }
    }

    // Common reached bottom logic
    val reachedBottom by remember {
        // Offset from the total item count at which the end of the list counts as reached
        val buffer = 1
        // Reads the layout info inside derivedStateOf, so the value only changes when the answer
        // does. With 6 items and the last visible index at 5, the result is true.
        derivedStateOf {
            val lastVisibleItem = listState.layoutInfo.visibleItemsInfo.lastOrNull()
            val totalItemsCount = listState.layoutInfo.totalItemsCount
            // A last visible index of 0 never counts as the bottom. This also keeps a single
            // visible row from triggering a fetch.
            lastVisibleItem?.index != 0 && lastVisibleItem?.index == totalItemsCount - buffer
        }
    }

    // Load more items when reaching bottom
    LaunchedEffect(reachedBottom) {
        // Runs only when the flag changes. A fetch is skipped while another is loading or after a
        // short page has been seen.
        if (reachedBottom && hasMoreData && !isLoading) {
            isLoading = true
            // The cursor is the id of the last observed thread, or an empty string if the list is
            // empty.
            lastThreadId = threadList.lastOrNull()?.id ?: ""
            val newItems = fetchChatHistory(lastThreadId, pageSize)
            // A page shorter than pageSize (40) is treated as the last one. For example, 25 items
            // sets hasMoreData to false.
            hasMoreData = newItems.isNotEmpty() && newItems.size >= pageSize
            // Merging with the current list and keeping the first entry per chatId means an
            // overlap between pages does not add duplicate rows.
            val updatedList = (threadList + newItems).distinctBy { it.chatId }
            chrpViewModel.updateThreadHistoryList(updatedList)
            isLoading = false
        }
    }

    // The loader shows only while nothing has arrived yet. Later page fetches keep the existing
    // list on screen.
    if (isLoading && threadList.isEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Loader()
        }

    } else if (threadList.isEmpty()) {
        // Shown once loading has finished and no threads were observed.
        EmptyHistoryView()
    } else {
        // One header row and one card row per non-empty section
        val historyItems = remember(historySections) {
            // Each non-empty section adds two rows: a "section_" header and an "entries_" card.
            // Those key prefixes decide which branch renders the row below.
            buildList<Pair<String, Any?>> {
                for ((section, entries) in historySections) {
                    if (entries.isNotEmpty()) {
                        add("section_${section.type}" to section)
                        add("entries_${section.type}" to entries)
                    }
                }
            }
        }
        LazyColumn(
            modifier = modifier.fillMaxWidth(),
            state = listState
        ) {
            // The row keys come from the section type, which lets the LazyColumn keep row identity
            // when the list is rebuilt.
            items(historyItems, key = { it.first }) { (key, value) ->
                when {
                    key.startsWith("section_") -> {
                        ChatHistorySectionV4(title = (value as HistorySection).type.toTitleString())
                    }
                    key.startsWith("entries_") -> {
                        // This cast holds because only "entries_" rows carry a List<HistoryEntry>.
                        @Suppress("UNCHECKED_CAST")
                        val entries = value as List<HistoryEntry>
                        Column(
                            modifier = Modifier
                                .border(1.dp, theme.colors.border2, RoundedCornerShape(Radius.medium))
                                .clip(RoundedCornerShape(Radius.medium))
                                .background(theme.colors.background1)
                                .fillMaxWidth()
                        ) {
                            // All entries of a section are drawn in one bordered card with clipped
                            // rounded corners, not as separate lazy items.
                            entries.forEachIndexed { index, entry ->
                                ChatHistoryItemV4(
                                    entry = entry,
                                    onClick = chatHistoryViewModel::setHistoryEntry,
                                    onHistoryItemClicked = onHistoryItemClicked,
                                )
                                // Dividers go only between entries. With 3 entries they follow
                                // indexes 0 and 1.
                                if (index < entries.lastIndex) {
                                    Divider(
                                        modifier = Modifier.padding(horizontal = Spacing.large),
                                        color = theme.colors.border2,
                                        thickness = BorderWidth.thin
                                    )
                                }
                            }
                        }
                    }
                    else -> {}
                }
            }
        }

    }

}
