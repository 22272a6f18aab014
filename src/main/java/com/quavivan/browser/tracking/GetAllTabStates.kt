/*
 * Requests the actor's whole tab-to-counter map, which is sent back through this channel.
 */
package com.quavivan.browser.tracking

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow

data class GetAllTabStates(
    val channel: SendChannel<Map<String, MutableStateFlow<Int>>>,
) : BlockedTrackerAction()
