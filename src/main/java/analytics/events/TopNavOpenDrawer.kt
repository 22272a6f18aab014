/*
 * Builds the drawer-open event for the top navigation, handing its chat data, fixed category,
 * source and screen to AnalyticsEventBuilder.
 */
package analytics.events

data class TopNavOpenDrawer(
  val chatData: AnalyticsChatData,
) : WorkflowAction {

  override suspend fun execute(): EventDTO {
    return AnalyticsEventBuilder.buildEventWithDefaults(
      eventCategory = EventCategory.UserClickInNonApp,
      eventSource = TopNavOpenDrawerEvent.INSTANCE,
      screen = AnalyticsScreen.TopNavigation,
      chatData = chatData
    )
  }
}
