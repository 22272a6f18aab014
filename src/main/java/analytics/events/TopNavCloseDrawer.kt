package analytics.events

/**
 * Records closing the drawer from the top navigation, with the current chat data attached.
 */
data class TopNavCloseDrawer(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = TopNavCloseDrawerEvent,
      eventScreen = AnalyticsScreen.TopNavigation,
      chatData = chatData
    )
  }
}
