package analytics.events

/**
 * Records a mode pill selection on the ChatModeSwitcher screen, with the chat data attached.
 */
data class ChatModeSwitcherSelect(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = ChatModePillSelectedEvent,
      eventScreen = AnalyticsScreen.ChatModeSwitcher,
      chatData = chatData
    )
  }
}
