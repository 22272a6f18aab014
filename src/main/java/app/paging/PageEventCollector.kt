/*
 * Drains refresh channel events into an EventCollector; consumeAsFlow allows only one collection.
 */
package app.paging

import kotlinx.coroutines.flow.consumeAsFlow

internal suspend fun PagerBase.PageEventCollector() {
    refreshChannel.consumeAsFlow().collect(EventCollector(this, 0))
}
