package com.quavivan.chat.ui.view

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import app.diagnostics.DebugLogMessage
import app.logging.LayoutSettings
import app.http.util.HttpUtils
import app.preferences.AppSettings
import kotlinx.coroutines.flow.combine

/**
 * Debug log collection setup.
 *
 * Wires up a reactive pipeline that filters debug logs
 * based on severity level, tag and search term preferences.
 */

/**
 * Filters global logs by the configured severity level.
 */
private fun filterLogsByLevel(level: State<LayoutSettings>): List<DebugLogMessage> =
    HttpUtils.getLogger().entries
        .filter { it.message.severity <= level.value }

/**
 * Sets up a reactive flow collector that updates the visible logs list
 * whenever the filter preferences change.
 */
internal suspend fun collectDebugLogs(
    settings: AppSettings,
    debugViewLoggingLevel: State<LayoutSettings>,
    debugViewSearchIgnoreCase: State<Boolean>,
    logs: MutableState<List<DebugLogMessage>>,
) {
    // Emits whenever the level state changes, so a new level re-filters the list without any
    // preference change.
    val levelFlow = snapshotFlow { debugViewLoggingLevel.value }
    val tagsFlow = combine(
        levelFlow,
        (settings as AppSettings).debugViewLogTagsPref.asFlow(),
    ) { level, disabledTags -> level to disabledTags }

    // The level in the pair is dropped here; filterLogsByLevel re-reads the current level from
    // state instead.
    combine(
        tagsFlow,
        (settings as AppSettings).debugViewLogSearchTermPref.asFlow(),
    ) { levelAndTags, term -> levelAndTags.second to term }
        .collect { (disabledTags, term) ->
            logs.value = filterLogsByLevel(debugViewLoggingLevel)
                .filter { it.message.tag !in disabledTags }
                .filter { log ->
                    if (term.isEmpty()) true
                    else if (debugViewSearchIgnoreCase.value) {
                        // The ignore-case flag is read at collection time, so toggling it
                        // re-filters only on the next emission. An empty term keeps every entry.
                        log.text.contains(term, ignoreCase = true) ||
                            log.message.body.contains(term, ignoreCase = true)
                    } else {
                        // An entry matches if either its text or its body contains the term.
                        log.text.contains(term) || log.message.body.contains(term)
                    }
                }
        }
}
