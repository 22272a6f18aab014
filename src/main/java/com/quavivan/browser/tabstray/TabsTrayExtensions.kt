/*
 * Converts between the engine's TabSessionState and the tray's Tab model, and finds tabs together
 * with their positions. toSessionState and toTab map the fields both ways, and toTabs maps a whole
 * list. findIndices and getGroupTabs pick (index, Tab) pairs out of the normal or private tab
 * list, and withoutIndices strips the indices again.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.utils.filterStoringIndex

import mozilla.components.browser.state.selector.normalTabs
import mozilla.components.browser.state.selector.privateTabs
import mozilla.components.browser.state.state.ContentState
import mozilla.components.browser.state.state.MediaSessionState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.concept.engine.mediasession.MediaSession.PlaybackState

// Returns the indexed tabs of the selected page whose ids are in [list]
fun findIndices(list: List<Tab>, store: YouTabsTrayStore): ArrayList<Pair<Int, Tab>> {
    val indexedTabs = ArrayList<Pair<Int, Tab>>()
    // Ids go into a HashSet so each lookup below is constant time; duplicate ids collapse into
    // one.
    val urls = HashSet(list.map {
        it.id
    })
    // Result order follows the page's list, not the given list: ids {b} over [(0,a),(1,b)] yield
    // [(1,b)], and an empty list yields an empty result.
    for (indexedTab in
    if (store.state.selectedPage == Page.PrivateTabs) store.state.privateTabs else store.state.normalTabs
    ) {
        if (urls.contains(indexedTab.second.id)) {
            indexedTabs.add(indexedTab)
        }
    }
    return indexedTabs
}

/**
 * Keeps the tabs whose id is in ids, scanning that list once for each tab.
 */
fun BrowserStore.getGroupTabs(
    ids: List<String>,
    isPrivate: Boolean,
) = (if (isPrivate) state.privateTabs else state.normalTabs).toTabs()
    .filterStoringIndex { ids.contains(it.id) }

fun List<Pair<Int, Tab>>.withoutIndices(): List<Tab> = map { it.second }

fun Tab.toSessionState(): TabSessionState {
    return ContentState(
        url = url,
        private = this.private,
        title = title,
        searchTerms = searchTerm,
        icon = icon,
    ).let { contentState ->
        TabSessionState(
            id = id,
            content = contentState,
            mediaSessionState = controller?.let {
                // Built only when a controller exists; a missing playback state becomes UNKNOWN.
                MediaSessionState(
                    it,
                    playbackState
                        ?: PlaybackState.UNKNOWN
                )
            },
            lastAccess = lastAccess,
            createdAt = createdAt,
        )
    }
}

/**
 * Empty searchTerms fall back to the history metadata's term, or else to an empty string.
 */
fun TabSessionState.toTab(): Tab {
    return Tab(
        id = id,
        url = content.url,
        title = content.title,
        private = content.private,
        icon = content.icon,
        playbackState = mediaSessionState?.playbackState,
        controller = mediaSessionState?.controller,
        lastAccess = lastAccess,
        createdAt = createdAt,
        searchTerm = content.searchTerms.ifEmpty { historyMetadata?.searchTerm ?: "" },
    )
}

fun List<TabSessionState>.toTabs(): List<Tab> = map { it.toTab() }
