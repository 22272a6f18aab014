/*
 * Logs a Click on the ChatHistoryDrawer screen whose event depends on starred: favoriteChatThread
 * when it is true and UnFavoriteEvent when it is false.
 */
package analytics.events

public data class ChatHistoryClickFavorite(val chatData: AnalyticsChatData, val starred: Boolean) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
        EventCategory.Click,
        if (starred) FavoriteEvent.favoriteChatThread else UnFavoriteEvent.INSTANCE,
        AnalyticsScreen.ChatHistoryDrawer,
        chatData = chatData,
    )
}
