/*
 * Chooses the event as the chat history favorite toggle does, with true giving favoriteChatThread
 * and false giving UnFavoriteEvent, but logs it on the TopNavigation screen.
 */
package analytics.events

public data class TopNavClickFavorite(val chatData: AnalyticsChatData, val starred: Boolean) : WorkflowAction {
    override suspend fun execute() = AnalyticsEventBuilder.buildEventWithDefaults(
        EventCategory.Click,
        if (starred) FavoriteEvent.favoriteChatThread else UnFavoriteEvent.INSTANCE,
        AnalyticsScreen.TopNavigation,
        chatData = chatData,
    )
}
