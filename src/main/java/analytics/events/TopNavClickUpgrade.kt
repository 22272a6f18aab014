package analytics.events

/**
 * Records an upgrade tap in the top navigation, with the current chat data attached.
 */
data class TopNavClickUpgrade(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): AbstractLogger {
    return AnalyticsEventBuilder.buildEvent(
      eventCategory = EventCategory.UserClickInNonApp,
      eventAction = TopNavUpgradeClickedEvent,
      eventScreen = AnalyticsScreen.TopNavigation,
      chatData = chatData
    )
  }
}
