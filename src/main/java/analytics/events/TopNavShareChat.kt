package analytics.events

/**
 * Records a share tap in the top navigation, with the current chat data attached.
 */
data class TopNavShareChat(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = TopNavShareChatEvent,
      eventScreen = AnalyticsScreen.TopNavigation,
      chatData = chatData
    )
  }
}
