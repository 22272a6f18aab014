/*
 * Logs ShareYouChatTranscriptEvent under UserClickInNonApp with the chat data; no screen is
 * passed, so the builder default applies.
 */
package analytics.events

public data class ShareYouChatTranscript(val chatData: AnalyticsChatData) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(EventCategory.UserClickInNonApp, ShareYouChatTranscriptEvent.INSTANCE, chatData = chatData)
}
