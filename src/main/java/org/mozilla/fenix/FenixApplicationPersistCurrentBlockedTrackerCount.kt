/*
 * Saves the blocked-tracker count of each tab as a JSON object. It sends the actor a request that
 * carries a new reply channel, then suspends until the actor answers with its map of per-tab
 * flows. Each flow's current value is written, so {"t1": flow holding 3} is stored as {"t1":3}.
 */
package org.mozilla.fenix

import com.quavivan.browser.tracking.BlockedTrackerAction
import com.quavivan.browser.tracking.GetAllTabStates
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject

@Suppress("NestedBlockDepth")
suspend fun FenixApplication.persistCurrentBlockedTrackerCount(actor: SendChannel<BlockedTrackerAction>) {
    // get data in the actor
    val channel =
        Channel<Map<String, MutableStateFlow<Int>>>()
    val channelCapture = GetAllTabStates(channel)
    (actor as SendChannel<GetAllTabStates>).send(channelCapture)
    // store it
    components.core.currentBlockedTrackersStorage.set(
        JSONObject(
            channel.receive().mapValues { (_, count) -> count.value },
        ).toString(),
    )
}
