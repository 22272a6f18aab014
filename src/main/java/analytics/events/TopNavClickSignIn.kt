package analytics.events

/**
 * Records a sign-in tap in the top navigation, with the current chat data attached.
 */
data class TopNavClickSignIn(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = TopNavSignInClickedEvent,
      eventScreen = AnalyticsScreen.TopNavigation,
      chatData = chatData
    )
  }
}
