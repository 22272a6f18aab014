/*
 * Splits a tag filter string into a tag set and an exclusion flag and passes the log list through
 * unchanged. For example, "-net,db" gives {net, db} with negation true.
 */
package com.quavivan.chat.ui.view

import app.diagnostics.DebugLogMessage

internal class DebugFilterParser {
    suspend operator fun invoke(
        list: List<DebugLogMessage>,
        filterTagsString: String,
    ): Triple<List<DebugLogMessage>, Set<String>, Boolean> {
        // A leading '-' turns the comma-separated tag list into an exclusion list.
        val filterTagIsNegated = filterTagsString.firstOrNull() == '-'

        val str =
            if (filterTagIsNegated) {
                filterTagsString.substring(1)
            } else {
                filterTagsString
            }
        val tags =
            str
                .split(',')
                .toMutableSet()
        // Split leaves an empty tag for an empty string or stray commas, as in "a,,b". Removing it
        // means a lone "-" yields an empty set.
        tags.remove("")
        return Triple(list, tags, filterTagIsNegated)
    }
}
