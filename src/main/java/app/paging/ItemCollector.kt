/*
 * Collects the pager's item list state into an EventCollector through MappingFlowCollector.
 */
package app.paging

import app.chat.stream.MappingFlowCollector

internal suspend fun PagerBase.ItemCollector() {
    itemsState.collect(MappingFlowCollector(EventCollector(this, 1), 1))
}
