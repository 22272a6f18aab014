/*
 * Holds a chat's id, its title and an optional new title, for attaching to analytics events.
 */
package analytics.events

data class AnalyticsChatHistoryData(
    val chatId: String,
    val title: String,
    val newTitle: String?,
)
