package analytics.events

public data class TopNavClickNewChat(val chatData: AnalyticsChatData) : WorkflowAction {
    /**
     * Shares the TopNavigation screen with TopNavClickFavorite.
     */
    override suspend fun execute() = buildEventWithDefaults(
        EventCategory.UserClickInNonApp, TopNavNewChatClickedEvent, AnalyticsScreen.TopNavigation, chatData = chatData,
    )
}
