package analytics.events

/**
 * Records a new-chat tap in the history drawer, with the current chat data attached.
 */
data class ChatHistoryDrawerClickNewChat(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = ChatHistoryDrawerNewChatEvent,
      eventScreen = AnalyticsScreen.ChatHistoryDrawer,
      chatData = chatData
    )
  }
}
