package analytics.events

public data class ShareYouChatTranscript(val chatData: AnalyticsChatData) : WorkflowAction {
    /**
     * No screen is passed, so the builder's default screen applies.
     */
    override suspend fun execute() = buildEventWithDefaults(EventCategory.UserClickInNonApp, ShareYouChatTranscriptEvent, chatData = chatData)
}
