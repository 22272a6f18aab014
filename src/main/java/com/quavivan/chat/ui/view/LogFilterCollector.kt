package com.quavivan.chat.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.diagnostics.DebugLogMessage
import app.logging.LayoutSettings
import filter.LogFilterSettings
import kotlinx.coroutines.flow.FlowCollector

internal class LogFilterCollector(
    private val debugViewLoggingLevel: State<LayoutSettings>,
    private val debugViewSearchIgnoreCase: State<Boolean>,
    private val logs: MutableState<List<DebugLogMessage>>,
) : FlowCollector<LogFilterSettings> {
    override suspend fun emit(value: LogFilterSettings) {
        val tags = value.tags
        val searchString = value.searchString
        // The predicate is picked once per emission. The level and ignore-case states are read per
        // log during filtering, so changing them alone does not re-filter until the next emission.
        val filterPredicate: (DebugLogMessage) -> Boolean =
            if (value.filterTagIsNegated) {
                { isExcludedByFilter(tags, searchString, debugViewLoggingLevel, debugViewSearchIgnoreCase, it) }
            } else {
                { isIncludedByFilter(tags, searchString, debugViewLoggingLevel, debugViewSearchIgnoreCase, it) }
            }
        // filter keeps the original log order and returns a new list.
        val list = value.list.filter(filterPredicate)
        // The whole list is replaced, so observers of logs see only the latest filtered result.
        logs.value = list
    }

    private companion object {
        /**
         * Keeps logs at or below the selected level whose tag is not in the tag filters and
         * whose message contains the search string. An empty set skips the tag check and an
         * empty string skips the search check.
         */
        private fun isExcludedByFilter(
            tags: Set<String>,
            searchString: String,
            loggingLevelOf: State<LayoutSettings>,
            searchIgnoreCaseOf: State<Boolean>,
            log: DebugLogMessage,
        ) = log.msg.level <= loggingLevelOf.value &&
            (tags.isEmpty() || log.msg.tag !in tags) &&
            (searchString.isEmpty() || log.msg.msg.contains(searchString, searchIgnoreCaseOf.value))

        /**
         * Keeps logs at or below the selected level whose tag is in the tag filters and
         * whose message contains the search string. An empty set skips the tag check and an
         * empty string skips the search check.
         */
        private fun isIncludedByFilter(
            tags: Set<String>,
            searchString: String,
            loggingLevelOf: State<LayoutSettings>,
            searchIgnoreCaseOf: State<Boolean>,
            log: DebugLogMessage,
        ) = log.msg.level <= loggingLevelOf.value &&
            (tags.isEmpty() || log.msg.tag in tags) &&
            (searchString.isEmpty() || log.msg.msg.contains(searchString, searchIgnoreCaseOf.value))
    }
}
