package analytics.events

/**
 * Records opening the drawer from the top navigation, with the current chat data attached.
 */
data class TopNavOpenDrawer(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = TopNavOpenDrawerEvent,
      eventScreen = AnalyticsScreen.TopNavigation,
      chatData = chatData
    )
  }
}
