package filter

import app.diagnostics.DebugLogMessage

/** The debug log list with the filter applied to it: tags (excluded when negated) and a search string. */
data class LogFilterSettings(
    val list: List<DebugLogMessage>,
    val tags: Set<String>,
    val filterTagIsNegated: Boolean,
    val searchString: String,
)
