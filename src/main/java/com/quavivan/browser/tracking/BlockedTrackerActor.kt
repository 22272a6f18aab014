/*
 * Runs one coroutine that reads tracker messages from a channel buffered to five and keeps a map
 * from tab id to a counter flow. Because a single loop handles each message in turn, the map
 * changes without locks.
 */
package com.quavivan.browser.tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.getAndUpdate

@OptIn(ObsoleteCoroutinesApi::class)
fun CoroutineScope.blockedTrackerActor(
    initialMap: Map<String, MutableStateFlow<Int>>?,
): SendChannel<BlockedTrackerAction> = actor(capacity = 5) {

    // The caller's map is copied, so removals here leave it unchanged. The counter flows inside
    // are still the same objects.
    val tabState = initialMap?.toMutableMap() ?: mutableMapOf()

    for (action in channel) {
        when (action) {
            is BlockedTracker -> {
                // An unseen tab first gets a zero counter and is then raised by one, so its first
                // block leaves it at 1.
                tabState.getOrPut(action.tabId) { MutableStateFlow(0) }.getAndUpdate { it + 1 }
            }

            is RemoveTab -> {
                tabState.remove(action.tabId)
            }

            is RemoveTabs -> {
                action.tabIds.forEach {
                    tabState.remove(it)
                }
            }

            is RemoveAllTabs -> {
                tabState.clear()
            }

            is TabReloaded -> {
                // Sets the count to 0, creating the entry if it is absent, so a reload starts a
                // fresh count.
                tabState.getOrPut(action.tabId) { MutableStateFlow(0) }.value = 0
            }

            is GetAllTabStates -> {
                action.channel.send(tabState)
            }
            is GetTabState -> {
                // With a null id, the reply is a new zero flow that is never stored in the map.
                action.tabId?.let { tabId ->
                    action.response.send(tabState.getOrPut(tabId) { MutableStateFlow(0) })
                } ?: action.response.send(MutableStateFlow(0))
            }
        }
    }
}
