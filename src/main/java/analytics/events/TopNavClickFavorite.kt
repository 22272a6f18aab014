package analytics.events

public data class TopNavClickFavorite(val chatData: AnalyticsChatData, val starred: Boolean) : WorkflowAction {
    /**
     * True logs a favorite event, false an unfavorite; the screen is the same either way.
     */
    override suspend fun execute() = buildEventWithDefaults(
        EventCategory.Click,
        if (starred) FavoriteEvent.favoriteChatThread else UnFavoriteEvent,
        AnalyticsScreen.TopNavigation,
        chatData = chatData,
    )
}
