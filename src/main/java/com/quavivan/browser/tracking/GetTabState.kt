/*
 * Requests one tab's counter flow. A null tab id gets an unstored zero flow.
 */
package com.quavivan.browser.tracking

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

data class GetTabState(
    val tabId: String?,
    val response: SendChannel<MutableStateFlow<Int>>,
) : BlockedTrackerAction()
