package analytics.events

/**
 * Records an upgrade tap in the history drawer, with the current chat data attached.
 */
data class ChatHistoryDrawerClickUpgrade(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = ChatHistoryDrawerUpgradeEvent,
      eventScreen = AnalyticsScreen.ChatHistoryDrawer,
      chatData = chatData
    )
  }
}
