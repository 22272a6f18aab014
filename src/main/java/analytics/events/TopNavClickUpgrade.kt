/*
 * Builds the upgrade click event for the top navigation, handing its chat data, fixed category,
 * source and screen to AnalyticsEventBuilder for the result.
 */
package analytics.events

data class TopNavClickUpgrade(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = TopNavUpgradeClickedEvent.INSTANCE,
      screen = AnalyticsScreen.TopNavigation,
      chatData = chatData
    )
  }
}
