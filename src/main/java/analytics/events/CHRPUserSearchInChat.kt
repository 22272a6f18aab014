/*
 * Passes only the category and the chat data, so the event kind and the screen take the builder
 * defaults.
 */
package analytics.events

public data class CHRPUserSearchInChat(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserSearchInChat, chatData = chatData)
}
