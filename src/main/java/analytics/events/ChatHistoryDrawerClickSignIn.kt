package analytics.events

/**
 * Records a sign-in tap in the history drawer, with the current chat data attached.
 */
data class ChatHistoryDrawerClickSignIn(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = ChatHistoryDrawerSignInEvent,
      eventScreen = AnalyticsScreen.ChatHistoryDrawer,
      chatData = chatData
    )
  }
}
