/*
 * Combines a log list, a tag set and a negation flag (the triple that DebugFilterParser returns)
 * with the search text into one LogFilterSettings.
 */
package com.quavivan.chat.ui.view

import app.diagnostics.DebugLogMessage
import filter.LogFilterSettings

internal class DebugFilterBuilder {
    suspend operator fun invoke(
        q: Triple<List<DebugLogMessage>, Set<String>, Boolean>,
        filterSearchString: String,
    ) = LogFilterSettings(
        list = q.first,
        tags = q.second,
        filterTagIsNegated = q.third,
        searchString = filterSearchString,
    )
}
